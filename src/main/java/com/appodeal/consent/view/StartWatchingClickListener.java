package com.appodeal.consent.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pandaflix.ui.base.BaseActivity;

/**
 * A click, by kind (kind 3: the paid dialog's "start watching" opens the main screen and closes
 * the payment screen).
 */
public final class StartWatchingClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public StartWatchingClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, BaseActivity.class));
        activity.finish();
    }
}
