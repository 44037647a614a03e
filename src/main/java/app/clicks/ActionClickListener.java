/*
 * Opens the login screen from the activity given as target, then dismisses the snackbar given as
 * extra. kind is stored but not read, so every instance behaves this way.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.pandaflix.ui.login.LoginActivity;

/**
 * The login snackbar's button (kind 2): opens the login screen and closes the snackbar.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int kind;

    public ActionClickListener(Object target, Object extra, int kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // target must be an Activity and extra a Snackbar; otherwise the casts throw on click.
        Activity activity = (Activity) target;
        activity.startActivity(new Intent(activity, LoginActivity.class));
        ((Snackbar) extra).dismiss();
    }
}
