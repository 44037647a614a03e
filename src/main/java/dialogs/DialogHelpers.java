package dialogs;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * A copy of a dialog window's attributes into the params the caller then adjusts.
 */
public final class DialogHelpers {

    private DialogHelpers() {
    }

    public static void applyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }
}
