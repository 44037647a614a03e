package app.ui.click;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog's close control: dismisses the dialog. The int only labels the caller.
 */
public final class CancelProgressListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int action;

    public CancelProgressListener(Dialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
