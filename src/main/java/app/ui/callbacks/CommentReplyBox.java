package app.ui.callbacks;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A comment's reply box, as CommentPostObserver reads it: the typed reply to the comment parentId
 * is confirmed there and the replies reload into list.
 */
public class CommentReplyBox {

    public final DownloadHandler handler;
    public final EditText input;
    public final Integer parentId;
    public final RecyclerView list;

    public CommentReplyBox(DownloadHandler handler, EditText input, Integer parentId, RecyclerView list) {
        this.handler = handler;
        this.input = input;
        this.parentId = parentId;
        this.list = list;
    }
}
