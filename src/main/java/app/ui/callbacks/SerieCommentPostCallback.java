package app.ui.callbacks;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

/**
 * A comment posted from the serie screen's comment box: once the server has it, the box is cleared
 * and the user told, and the comments load again into the open dialog; a failed post keeps the
 * draft and says so.
 */
public final class SerieCommentPostCallback implements Observer<comments.Comment> {

    public final SerieDetailsActivity activity;
    public final EditText input;
    public final String serieId;
    public final RecyclerView list;

    public SerieCommentPostCallback(SerieDetailsActivity activity, EditText input, String serieId, RecyclerView list) {
        this.activity = activity;
        this.input = input;
        this.serieId = serieId;
        this.list = list;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(comments.Comment comment) {
        Toast.makeText(activity, "Comment added successfully", Toast.LENGTH_SHORT).show();
        input.setText("");
        activity.commentsViewModel.loadComments(Integer.parseInt(serieId));
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
