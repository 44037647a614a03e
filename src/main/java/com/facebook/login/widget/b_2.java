package com.facebook.login.widget;

import android.view.View;

import app.settings.SettingsFragment2;

/**
 * A click for the object it is created with, by kind.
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
        // Kind 5: the settings screen's "apply" puts the newly chosen theme in force.
        ((SettingsFragment2) target).settings.applyTheme();
    }
}
