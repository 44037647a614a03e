/*
 * Handles the result of posting a comment on the anime screen. For each emitted item, it confirms
 * with a toast, clears the input, reloads comments for the stored episode and observes the
 * comments LiveData into the list. Subscription, completion and errors get empty handlers.
 */
package app.ui.click;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import comments.Comment;

public final class CommentSubscriber implements Observer<Object> {
    public final AnimeDetailsActivity activity;
    public final EditText commentText;
    /**
     * Holds the episode argument, which must parse as an int in onNext.
     */
    public final String query;
    public final RecyclerView commentList;

    public CommentSubscriber(AnimeDetailsActivity activity, EditText commentText, String episode, RecyclerView commentRecyclerView) {
        this.activity = activity;
        this.commentText = commentText;
        this.query = episode;
        this.commentList = commentRecyclerView;
    }

    @Override
    @SuppressLint(value={"NotifyDataSetChanged"})
    public final void onNext(@NotNull Object object) {
        // The emitted item must be a Comment, or the cast throws ClassCastException.
        Comment comment = (Comment)object;
        Toast.makeText(this.activity, "Comment added successfully", Toast.LENGTH_SHORT).show();
        this.commentText.setText("");
        // parseInt throws NumberFormatException if the stored string is not numeric.
        this.activity.viewModel.loadComments(Integer.parseInt(this.query));
        AnimeDetailsActivity animeDetailsActivity = this.activity;
        LiveData liveData = animeDetailsActivity.viewModel.comments;
        RecyclerView recyclerView = this.commentList;
        // Each emitted item adds one more observer, tied to the activity's lifecycle, that feeds
        // the list.
        liveData.observe(animeDetailsActivity, new LiveDataObserver(this, recyclerView, 0));
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
