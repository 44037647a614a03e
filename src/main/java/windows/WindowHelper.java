package windows;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * The end of the app's dialogs' layout: the attributes go back on the dialog's window.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void apply(Dialog dialog, WindowManager.LayoutParams params) {
        dialog.getWindow().setAttributes(params);
    }
}
