package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The reply box of a comment: details is the episode list whose repository it posts through.
 */
public class CommentReplyDialog extends CommentReplyBox {

    public final DownloadHandler details;

    public CommentReplyDialog(DownloadHandler details, EditText input, Integer parentId, RecyclerView list) {
        super(details, input, parentId, list);
        this.details = details;
    }

    /**
     * Opens the reply box of comment, from its row's menu, in the comments dialog: the comment's thread (its replies on the
     * server), an input, and a send that posts the typed reply and shows it in the thread.
     */
    public static void open(Context context, comments.Comment comment) {
        we.AnimeStatusHelper auth = di.Injector.getAuthManager(context);
        DownloadHandler handler = new DownloadHandler(context, new animefilter.AnimeFilterHelper(auth), auth);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_comments);
        RecyclerView thread = dialog.findViewById(R.id.rv_comments);
        thread.setLayoutManager(new LinearLayoutManager(context));
        thread.setAdapter(handler.commentsAdapter);
        dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
        EditText input = dialog.findViewById(R.id.comment_message);
        CommentReplyDialog box = new CommentReplyDialog(handler, input, comment.getId(), thread);
        dialog.findViewById(R.id.add_comment_btn).setOnClickListener(new app.dialog.click.ActionClickListener(box, input, comment.getId(), thread, 6));
        handler.repository.fetchComments(comment.getId(), auth.getUser().token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EpisodeCommentsObserver(handler));
        dialog.show();
    }
}
