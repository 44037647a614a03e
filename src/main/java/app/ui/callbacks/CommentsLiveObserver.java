package app.ui.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

import comments.Comment;
import comments.CommentsResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;

/**
 * Fills a serie's comments dialog with the loaded comments (or its empty notice) and posts the
 * typed comment, after which the list loads again.
 */
public final class CommentsLiveObserver implements Observer<CommentsResponse> {

    public final SerieDetailsActivity activity;
    public final RecyclerView list;
    public final LinearLayout empty;
    public final TextView total;
    public final FloatingActionButton send;
    public final EditText message;
    public final String serieId;

    public CommentsLiveObserver(SerieDetailsActivity activity, RecyclerView list, LinearLayout empty, TextView total,
            FloatingActionButton send, EditText message, String serieId) {
        this.activity = activity;
        this.list = list;
        this.empty = empty;
        this.total = total;
        this.send = send;
        this.message = message;
        this.serieId = serieId;
    }

    @Override
    public void onChanged(CommentsResponse response) {
        List<Comment> comments = response.getComments();
        boolean none = comments == null || comments.isEmpty();
        empty.setVisibility(none ? View.VISIBLE : View.GONE);
        total.setText((none ? 0 : comments.size()) + " Comments");
        activity.commentsAdapter.setComments(comments, activity, activity.authManager, null);
        list.setAdapter(activity.commentsAdapter);
        send.setOnClickListener(view -> {
            String text = message.getText().toString().trim();
            if (text.isEmpty()) {
                message.setError("Write a comment first");
                return;
            }
            ApiClient.getInstance().postSerieComment(text, serieId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(comment -> {
                        message.setText("");
                        activity.commentsViewModel.loadComments(Integer.parseInt(serieId));
                    }, error -> { });
        });
    }
}
