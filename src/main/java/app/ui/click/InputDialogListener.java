/*
 * Sends a movie-screen report typed into a dialog. Non-blank text is posted to the API along with
 * the signed-in user's id and the movie's id. The dialog then closes without waiting, and the
 * answer arrives later as a toast.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.pandaflix.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import util.PlaybackUtils;

/**
 * A report dialog's send button, by kind: sends the typed report, then
 * closes the dialog.
 */
public final class InputDialogListener implements View.OnClickListener {

    public final Object owner;
    public final EditText input;
    public final String title;
    public final Dialog dialog;
    public final int kind;

    public InputDialogListener(Object owner, EditText input, String title, Dialog dialog, int kind) {
        this.owner = owner;
        this.input = input;
        this.title = title;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 2 is handled; any other kind throws, and the dialog stays open.
        if (kind != 2) {
            throw new IllegalStateException("no click of kind " + kind);
        }
        // Kind 2: the movie screen's report.
        MovieDetailsActivity activity = (MovieDetailsActivity) owner;
        String message = input.getText().toString();
        // Blank or whitespace-only text returns early and leaves the dialog open for editing.
        if (message.trim().isEmpty()) return;
        String userId = String.valueOf(activity.authManager.getUser().getId());
        // The movie comes from the activity's intent extra "movie". The report joins title and
        // message, so title "Broken link" with message "no sound" gives "Broken link: no sound".
        ApiClient.getInstance().postReport(userId, ((media.MediaItem3) activity.getIntent().getSerializableExtra("movie")).getId(), title + ": " + message)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> PlaybackUtils.showToast(activity, "Report sent"),
                        e -> PlaybackUtils.showToast(activity, String.valueOf(e.getMessage())));
        // Runs right after subscribing, so the dialog is gone before the success or error toast
        // appears on the main thread.
        dialog.dismiss();
    }
}
