package app.plans2;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.view.WindowManager;

import com.pandaflix.R;

import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;

/**
 * The e-mail verification notice's resend button: asks the server to mail the link again, then
 * offers the restart that reloads the user once the address is verified.
 */
public final class ResendTokenListener implements View.OnClickListener {

    public final ProfileObserver host;
    public final Button restartButton;
    public final Button resendButton;
    public final TextView title;

    public ResendTokenListener(ProfileObserver host, Button restartButton, Button resendButton, ImageButton closeButton,
            Dialog dialog, TextView title, WindowManager.LayoutParams params) {
        this.host = host;
        this.restartButton = restartButton;
        this.resendButton = resendButton;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        ApiClient.getInstance().resendVerification(host.fragment.authManager.authorization())
                .subscribeOn(Schedulers.io()).subscribe(new NoOpSubscriber());
        title.setText(R.string.verification_sent);
        resendButton.setVisibility(View.GONE);
        restartButton.setVisibility(View.VISIBLE);
    }
}
