package comments;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.pandaflix.ui.moviedetails.MovieDetailsActivity;

/**
 * A comment posted from the movie screen's comment box: once the server has it, the box is cleared
 * and the user told, and the comments load again; a failed post keeps the draft and says so.
 */
public final class MovieCommentPostCallback implements Observer<comments.Comment> {

    public final MovieDetailsActivity activity;
    public final EditText input;
    public final String movieId;
    public final RecyclerView list;

    public MovieCommentPostCallback(MovieDetailsActivity activity, EditText input, String movieId, RecyclerView list) {
        this.activity = activity;
        this.input = input;
        this.movieId = movieId;
        this.list = list;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(comments.Comment comment) {
        Toast.makeText(activity, "Comment added successfully", Toast.LENGTH_SHORT).show();
        input.setText("");
        activity.commentsAdapter.clickListener.run();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
