package app.ui.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The send button of a comment's reply box: posts the typed reply to the comment parentId, then
 * CommentPostObserver confirms it and reloads the replies into list.
 */
public class CommentSendListener implements View.OnClickListener {

    public final DownloadHandler handler;
    public final EditText input;
    public final Integer parentId;
    public final RecyclerView list;

    public CommentSendListener(DownloadHandler handler, EditText input, Integer parentId, RecyclerView list) {
        this.handler = handler;
        this.input = input;
        this.parentId = parentId;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(input.getText())) {
            Toast.makeText(handler.context, R.string.type_to_comment, Toast.LENGTH_SHORT).show();
            return;
        }
        handler.repository.postReply(input.getText().toString(), String.valueOf(parentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentPostObserver(this, input, parentId, list));
    }
}
