package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Refreshes the comments after a new post and scrolls to the last one.
 */
public final class CommentsScrollObserver implements dk.j_2 {

    public final CommentPostObserver owner;

    public CommentsScrollObserver(CommentPostObserver owner) {
        this.owner = owner;
    }

    @Override
    public void b(@NotNull ek.b_2 d) {

    }

    @Override
    public final void a(Object value) {
        comments.CommentsResponse response = (comments.CommentsResponse) value;
        owner.owner.handler.commentsAdapter.setItems(response.getComments(), owner.owner.handler.context, owner.owner.handler.preferences, owner.owner.handler.repository);
        RecyclerView list = owner.list;
        // The last position is the count minus one. With five comments that is position 4.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        owner.owner.handler.commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
