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
 * their managers with the list; a row's menu opens the comment's replies or deletes the signed-in user's own comment.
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
        authManager = manager instanceof we.AnimeStatusHelper ? (we.AnimeStatusHelper) manager : di.Injector.getAuthManager(context);
        comments.clear();
        if (items != null) {
            comments.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false), this);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.userName.setText(comment.getUserName());
        holder.text.setText(comment.getComment());
        holder.menu.setOnClickListener(new app.ui.click.ActionClickListener3(holder, comment, 1));
    }

    /** A comment deleted on the server leaves the list, and the screen is told to load it again. */
    public void removed(Comment comment) {
        comments.remove(comment);
        notifyDataSetChanged();
        if (commentListener != null) {
            commentListener.a(true);
        }
        if (clickListener != null) {
            clickListener.run();
        }
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public static class CommentHolder extends CommentsViewHolder {

        public final TextView userName;
        public final TextView text;
        /** Opens the comment's menu. */
        public final View menu;

        public CommentHolder(View view, CommentsAdapter outer) {
            super(view, outer);
            userName = view.findViewById(R.id.user_name);
            text = view.findViewById(R.id.comment_text);
            menu = view.findViewById(R.id.comment_menu);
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
