package app.permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user for permissions.
 */
public final class PermissionRequester {

    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
