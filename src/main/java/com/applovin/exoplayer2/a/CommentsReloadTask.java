/*
 * Runnable that makes one captured call chosen by kind. Only kind 5 exists, which reloads a
 * movie's comments.
 */
package com.applovin.exoplayer2.a;

import com.pandaflix.ui.moviedetails.MovieDetailsActivity;

/**
 * A task of the app's screens, by kind.
 */
public final class CommentsReloadTask implements Runnable {

    public final Object owner;
    public final Object value;
    public final int kind;

    public CommentsReloadTask(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // A movie's comments changed: they load again.
                ((MovieDetailsActivity) owner).viewModel.loadComments(Integer.parseInt((String) value));
                return;
            default:
                // Any other kind fails loudly when run, not when constructed.
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
