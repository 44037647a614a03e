/*
 * Sends the cancel-subscription request on an IO thread and reports its outcome on the main thread
 * with a toast.
 */
package subscriptions;

import android.app.Dialog;
import android.view.View;

import com.pandaflix.ui.settings.SettingsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import util.PlaybackUtils;

/**
 * A confirmation's yes, by kind.
 */
public final class CodeRequestListener implements View.OnClickListener {

    public final Object owner;
    public final SubscriptionItem item;
    public final Dialog dialog;
    public final int kind;

    public CodeRequestListener(Object owner, SubscriptionItem item, Dialog dialog, int kind) {
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 4) {
            // Any kind other than 4 fails at once instead of silently doing nothing.
            throw new IllegalStateException("no click of kind " + kind);
        }
        // Kind 4: the settings screen's "cancel my subscription" ends the signed-in user's
        // subscription on the server, says so, and closes.
        SettingsActivity activity = (SettingsActivity) owner;
        // The authorization is read at tap time, so it follows the current sign-in.
        ApiClient.getInstance().cancelSubscription(di.Injector.getAuthManager(activity).authorization())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ended -> {
                    PlaybackUtils.showToast(activity, "Subscription cancelled");
                    // The dialog closes only here, on success. On failure the toast shows the
                    // error's message, or "null" when there is none, and the dialog stays open.
                    dialog.dismiss();
                }, error -> PlaybackUtils.showToast(activity, String.valueOf(error.getMessage())));
    }
}
