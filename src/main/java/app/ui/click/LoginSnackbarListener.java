/*
 * Handles a tap on a snackbar's action by switching on kind. Only kind 12 is handled: it casts
 * owner to the movie details screen, starts the login activity from that screen, and then
 * dismisses the snackbar.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.pandaflix.ui.login.LoginActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;

/**
 * The sign-in snackbar's action, by kind.
 */
public final class LoginSnackbarListener implements View.OnClickListener {

    public final Object owner;
    public final Snackbar snackbar;
    public final int kind;

    public LoginSnackbarListener(Object owner, Snackbar snackbar, int kind) {
        this.owner = owner;
        this.snackbar = snackbar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 12: {
                // The movie screen's comments need a signed-in user: the login screen opens.
                MovieDetailsActivity activity = (MovieDetailsActivity) owner;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                snackbar.dismiss();
                return;
            }
            default:
                // Any other kind throws on its first tap. A listener built with an unhandled kind,
                // or with an owner that does not match its kind, fails loudly instead of doing
                // nothing.
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}
