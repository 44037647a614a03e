package app.rx.actions;

import io.reactivex.functions.Action;

import app.ui.handlers.DetailsFragment;

/**
 * Background work of a details row, by kind: 15 removes the pending row from the local watchlist.
 */
public final class RemoveCallback implements Action, comments.CommentsPresenter.CommentsState {

    public final Object owner;
    public final int kind;

    public RemoveCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        DetailsFragment fragment = ((DetailsFragment.DetailsCallbacks) owner).fragment;
        fragment.watchlist.local.delete(fragment.pendingItem);
    }
}
