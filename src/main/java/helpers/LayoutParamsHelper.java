package helpers;

import android.view.Window;
import android.view.WindowManager;

/**
 * The start of the app's dialogs' layout: a copy of the window's attributes.
 */
public final class LayoutParamsHelper {

    private LayoutParamsHelper() {
    }

    public static WindowManager.LayoutParams createParams(int flags, Window window) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.flags |= flags;
        return params;
    }
}
