package com.applovin.exoplayer2.a;

import io.reactivex.functions.Action;

import app.ui.handlers.DetailsFragment;

/**
 * R8-merged lambdas of the app, dispatching on kind: 15 adds a details row's pending row to the
 * local watchlist.
 */
public final class h0_2 implements Action {

    public final Object target;
    public final int kind;

    public h0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        DetailsFragment fragment = ((DetailsFragment.DetailsCallbacks) target).fragment;
        fragment.watchlist.local.insert(fragment.pendingItem);
    }
}
