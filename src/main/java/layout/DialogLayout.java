package layout;

import android.app.Dialog;
import android.view.WindowManager;

import dialogs.DialogLayoutHelper;

/**
 * DialogLayoutHelper under the name the drawer's dialogs call.
 */
public final class DialogLayout {

    private DialogLayout() {
    }

    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        DialogLayoutHelper.copyAttributes(dialog, params);
    }
}
