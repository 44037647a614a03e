package dialoghelpers;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * A copy of a dialog window's attributes into the params the caller then adjusts.
 */
public final class DialogLayoutHelper {

    private DialogLayoutHelper() {
    }

    public static void apply(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }
}
