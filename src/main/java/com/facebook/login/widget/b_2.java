package com.facebook.login.widget;

import android.content.Intent;
import android.view.View;

import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.splash.SplashActivity;

import app.plans2.ProfileObserver;
import app.settings.SettingsFragment2;
import helpers.ActivityHelper;

/**
 * A click for the object it is created with, by kind: 2 the anime screen's Back, 6 the e-mail
 * verification notice's restart, and any other (5) the settings screen's "apply".
 */
public final class b_2 implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            // Kind 2: the anime screen's Back closes it, as the other detail screens' Back does.
            AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
            activity.onBackPressed();
            ActivityHelper.afterBackPressed(activity);
            return;
        }
        if (kind == 6) {
            // Kind 6: the e-mail verification notice's restart starts the app over, so that the
            // user is loaded again.
            ProfileObserver observer = (ProfileObserver) target;
            observer.fragment.startActivity(new Intent(observer.fragment.requireActivity(), SplashActivity.class));
            observer.fragment.requireActivity().finish();
            return;
        }
        // Kind 5: the settings screen's "apply" puts the newly chosen theme in force.
        ((SettingsFragment2) target).settings.applyTheme();
    }
}
