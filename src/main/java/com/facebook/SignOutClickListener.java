package com.facebook;

import android.view.View;

import app.plans2.ProfileObserver;

/**
 * A click for the object it is created with, by kind.
 */
public final class SignOutClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public SignOutClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 4: the home screen's account button signs the user out and shows the signed-out
        // header.
        ProfileObserver observer = (ProfileObserver) target;
        observer.fragment.authManager.logout();
        observer.onNext(null);
    }
}
