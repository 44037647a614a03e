/*
 * Handles a tap on a snackbar's action by switching on kind. Kind 17 casts owner to the serie
 * details screen, launches the login activity from it, and then dismisses the snackbar so it does
 * not stay over the screen.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.pandaflix.ui.login.LoginActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

/**
 * The sign-in snackbar's action, by kind.
 */
public final class SnackbarActionListener implements View.OnClickListener {

    public final Snackbar snackbar;
    public final Object owner;
    public final int kind;

    public SnackbarActionListener(Snackbar snackbar, Object owner, int kind) {
        this.snackbar = snackbar;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 17: {
                // The serie screen's comments need a signed-in user: the login screen opens.
                SerieDetailsActivity activity = (SerieDetailsActivity) owner;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                snackbar.dismiss();
                return;
            }
            default:
                // Any other kind throws IllegalStateException on tap. When the listener is built,
                // owner and kind must be paired as they are in case 17.
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}
