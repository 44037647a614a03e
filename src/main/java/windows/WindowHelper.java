package windows;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * The R8-outlined end of the app's dialogs' layout: the attributes go back on the dialog's window.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void apply(Dialog dialog, WindowManager.LayoutParams params) {
        dialog.getWindow().setAttributes(params);
    }
}
