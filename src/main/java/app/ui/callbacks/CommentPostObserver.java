package app.ui.callbacks;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles a successful comment post: confirms with a toast, clears the input and reloads the
 * comments for parentId. A failed post shows nothing and leaves the text in place.
 */
public final class CommentPostObserver implements dk.j_2 {

    public final CommentReplyBox owner;
    public final EditText input;
    public final Integer parentId;
    public final RecyclerView list;

    public CommentPostObserver(CommentReplyBox owner, EditText input, Integer parentId, RecyclerView list) {
        this.owner = owner;
        this.input = input;
        this.parentId = parentId;
        this.list = list;
    }

    @Override
    public void b(@NotNull ek.b_2 d) {

    }

    @Override
    public final void a(Object value) {
        comments.Comment comment  = (comments.Comment) value ;
        Toast.makeText(owner.handler.context, "Comment added successfully", Toast.LENGTH_SHORT).show();
        // The input is cleared only on success, so a failed post keeps the draft.
        input.setText("");
        // The reload uses the current user's access token. Its result goes to
        // CommentsScrollObserver, which refreshes and scrolls the list.
        owner.handler.repository.fetchComments(parentId, owner.handler.authManager.getUser().token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentsScrollObserver(this));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
