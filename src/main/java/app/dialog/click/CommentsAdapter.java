package app.dialog.click;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads list: each row's popup menu acts on its download.
 */
public class CommentsAdapter {

    public final Context context;
    public final List<CommentModel> items = new ArrayList<>();

    public CommentsAdapter(Context context) {
        this.context = context;
    }

    /** Takes the download off the list. */
    public void remove(CommentModel item) {
        items.remove(item);
    }

    /** A row of the list. */
    public static class DownloadHolder {

        public final CommentsAdapter this$0;

        public DownloadHolder(CommentsAdapter outer) {
            this.this$0 = outer;
        }
    }
}
