/*
 * On a click, posts the typed text as a report on the activity's media under the user id from the
 * injector's auth manager, then toasts the server's answer or the error's message.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.pandaflix.ui.streaming.StreamingetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import util.PlaybackUtils;

/**
 * Sends the report typed in a stream's report dialog, then closes the dialog.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final EditText input;
    public final String title;
    public final Dialog dialog;
    public final int kind;

    public ReportClickListener(StreamingetailsActivity activity, EditText input, String title, Dialog dialog, int kind) {
        this.activity = activity;
        this.input = input;
        this.title = title;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String message = input.getText().toString();
        // Blank or whitespace-only text sends nothing and leaves the dialog open.
        if (message.trim().isEmpty()) return;
        String userId = String.valueOf(di.Injector.getAuthManager(activity).getUser().getId());
        // The body is the title, a colon and a space, then the message: title "Audio" with "no
        // sound" sends "Audio: no sound". The request runs on the IO scheduler and its toasts run
        // on the main thread.
        ApiClient.getInstance().postReport(userId, activity.media.getId(), title + ": " + message)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> PlaybackUtils.showToast(activity, "Report sent"),
                        e -> PlaybackUtils.showToast(activity, String.valueOf(e.getMessage())));
        // Runs right after subscribing, so the dialog closes before the reply's toast appears.
        dialog.dismiss();
    }
}
