package b3;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * R8-outlined helper of the app: whether to explain a denied permission before asking again.
 */
public final class a_2 {

    private a_2() {
    }

    public static boolean b(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
