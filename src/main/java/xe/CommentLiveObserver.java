/*
 * Each new comments response redraws the movie's comments dialog. The empty notice and the count
 * both come from the list's size. The activity's shared comments adapter gets the list and is set
 * on the RecyclerView. The send button gets a fresh ActionClickListener with case 5 for this
 * movie.
 */
package xe;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;

import comments.Comment;
import comments.CommentsResponse;

import java.util.List;

/**
 * Fills a movie's comments dialog with the loaded comments (or its empty notice); its send button
 * posts the typed comment (ActionClickListener 5).
 */
public final class CommentLiveObserver implements Observer<CommentsResponse> {

    public final MovieDetailsActivity activity;
    public final RecyclerView list;
    public final LinearLayout empty;
    public final TextView total;
    public final FloatingActionButton send;
    public final EditText message;
    public final String movieId;

    public CommentLiveObserver(MovieDetailsActivity activity, RecyclerView list, LinearLayout empty, TextView total,
            FloatingActionButton send, EditText message, String movieId) {
        this.activity = activity;
        this.list = list;
        this.empty = empty;
        this.total = total;
        this.send = send;
        this.message = message;
        this.movieId = movieId;
    }

    @Override
    public void onChanged(CommentsResponse response) {
        // A null list counts as empty, so it shows the notice and a count of 0, while three
        // comments hide the notice and read "3 Comments".
        List<Comment> comments = response.getComments();
        boolean none = comments == null || comments.isEmpty();
        empty.setVisibility(none ? View.VISIBLE : View.GONE);
        total.setText((none ? 0 : comments.size()) + " Comments");
        activity.commentsAdapter.setItems(comments, activity, activity.authManager, null);
        list.setAdapter(activity.commentsAdapter);
        // Setting a click listener replaces the previous one, so repeated updates still leave a
        // single send handler.
        send.setOnClickListener(new app.dialog.click.ActionClickListener(activity, message, movieId, list, 5));
    }
}
