package layout;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * The start of a dialog's layout: a transparent window background and fresh params.
 */
public final class WindowParamsHelper {

    private WindowParamsHelper() {
    }

    public static WindowManager.LayoutParams prepare(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return new WindowManager.LayoutParams();
    }
}
