package app.ui.click;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog. kind only tells the callers apart.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
