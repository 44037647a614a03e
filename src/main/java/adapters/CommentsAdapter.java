package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import java.util.ArrayList;
import java.util.List;

import comments.Comment;

/**
 * The comments of a media item or an episode, one a row: author and text. The screens hand it
 * their managers with the list; the rows need only the list.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentHolder> {

    private final List<Comment> comments = new ArrayList<>();
    public Context context;
    /** Run after a comment of the list changed, so the screen shows the list anew. */
    public Runnable clickListener;
    /** Run when the list changes on the server side (a comment removed), to reload it. */
    public functions.Action callback;
    /** Told when a comment of the list was removed on the server, to load the screen again. */
    public com.applovin.exoplayer2.a.r_2 commentListener;
    /** The signed-in user, whose own comments can be deleted. */
    public we.AnimeStatusHelper authManager;

    /** Shows comments in place of the ones shown. */
    public void setItems(List<Comment> items, Context context, Object manager, Object repository) {
        this.context = context;
        if (manager instanceof we.AnimeStatusHelper) {
            authManager = (we.AnimeStatusHelper) manager;
        }
        comments.clear();
        if (items != null) {
            comments.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** setItems under the name the details screens call. */
    public void setComments(List<Comment> items, Context context, Object manager, Object repository) {
        setItems(items, context, manager, repository);
    }

    /** setItems under the name the episode rows call. */
    public void setData(List<Comment> items, Context context, Object manager, Object repository) {
        setItems(items, context, manager, repository);
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.userName.setText(comment.getUserName());
        holder.text.setText(comment.getComment());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public static class CommentHolder extends RecyclerView.ViewHolder {

        public final TextView userName;
        public final TextView text;

        public CommentHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.user_name);
            text = view.findViewById(R.id.comment_text);
        }
    }

    /** A comment row under the name ActionClickListener3 (action 1, its menu) casts to. */
    public abstract static class CommentsViewHolder extends RecyclerView.ViewHolder {

        public final CommentsAdapter outer;

        protected CommentsViewHolder(View view, CommentsAdapter outer) {
            super(view);
            this.outer = outer;
        }
    }
}
