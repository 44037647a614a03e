package app.ui.callbacks;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The reply box of a comment: details is the episode list whose repository it posts through.
 */
public class CommentFragment extends CommentSendListener {

    public final DownloadHandler details;

    public CommentFragment(DownloadHandler details, EditText input, Integer parentId, RecyclerView list) {
        super(details, input, parentId, list);
        this.details = details;
    }
}
