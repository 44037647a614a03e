/*
 * Closes a stream's comment dialog and confirms with a toast once a non-null Resource arrives.
 */
package app.ui.click;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pandaflix.ui.streaming.StreamingetailsActivity;

import resource.Resource;

/**
 * The answer to a stream's posted comment: the comment dialog closes with a confirmation.
 */
public final class DetailsSection implements Observer<Resource> {

    /**
     * Serves as the toast's context.
     */
    public final StreamingetailsActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DetailsSection(StreamingetailsActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onChanged(Resource resource) {
        // A null resource leaves the dialog open and shows nothing.
        if (resource != null) {
            dialog.dismiss();
            Toast.makeText(activity, "Comment added successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
