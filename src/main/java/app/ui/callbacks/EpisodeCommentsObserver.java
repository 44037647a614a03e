package app.ui.callbacks;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

/**
 * Observer that replaces the comments in the owner's adapter with each fetched list. Errors and
 * completion are ignored.
 */
public final class EpisodeCommentsObserver implements dk.j_2 {

    public final DownloadHandler owner;

    public EpisodeCommentsObserver(DownloadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void b(@NotNull ek.b_2 d) {

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void a(Object value) {
        comments.CommentsResponse response = (comments.CommentsResponse) value;
        owner.commentsAdapter.setItems(response.getComments(), owner.context, owner.preferences, owner.repository);
        // Full-list refresh after setItems, hence notifyDataSetChanged and the suppressed lint
        // warning.
        owner.commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
