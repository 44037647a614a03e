package dialogs;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * R8-outlined copy of a dialog window's attributes into the params the caller then adjusts.
 */
public final class DialogLayoutHelper {

    private DialogLayoutHelper() {
    }

    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }

    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }
}
