package actions;

import android.content.Intent;
import android.view.View;

import com.pandaflix.ui.login.LoginActivity;

import app.plans2.ProfileObserver;

/**
 * The home screen's account button while nobody is signed in: opens the login screen. kind only
 * tells the callers apart.
 */
public final class CancelListener implements View.OnClickListener {

    public final ProfileObserver host;

    public CancelListener(ProfileObserver host, int kind) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.fragment.startActivity(new Intent(host.fragment.requireActivity(), LoginActivity.class));
    }
}
