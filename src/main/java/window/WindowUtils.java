package window;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * The start of every dialog's layout: a window background of the given colour and fresh params.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    public static WindowManager.LayoutParams newLayoutParams(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return new WindowManager.LayoutParams();
    }

    public static WindowManager.LayoutParams createLayoutParams(int color, Window window) {
        return newLayoutParams(color, window);
    }

    /** newLayoutParams under the name the click dispatchers call. */
    public static WindowManager.LayoutParams prepareWindow(int color, Window window) {
        return newLayoutParams(color, window);
    }

    /** newLayoutParams under the name the plans dialog calls. */
    public static WindowManager.LayoutParams getWindowParams(int color, Window window) {
        return newLayoutParams(color, window);
    }

    /** newLayoutParams under the name the source picker calls. */
    public static WindowManager.LayoutParams buildAttributes(int color, Window window) {
        return newLayoutParams(color, window);
    }

    public static WindowManager.LayoutParams prepareLayoutParams(int color, Window window) {
        return newLayoutParams(color, window);
    }

    /** newLayoutParams under the name the drawer's dialogs call. */
    public static WindowManager.LayoutParams withBackground(int color, Window window) {
        return newLayoutParams(color, window);
    }
}
