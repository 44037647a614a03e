package images;

import android.app.Activity;
import android.widget.ImageView;

/**
 * The app's pictures.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** The app's logo: its icon. */
    public static void loadLogo(Activity activity, ImageView view) {
        view.setImageDrawable(activity.getApplicationInfo().loadIcon(activity.getPackageManager()));
    }
}
