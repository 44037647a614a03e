package helpers;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * The start of a dialog's layout: a window background of the given colour and fresh params.
 */
public final class WindowParams {

    private WindowParams() {
    }

    public static WindowManager.LayoutParams create(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return new WindowManager.LayoutParams();
    }
}
