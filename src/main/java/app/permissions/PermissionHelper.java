package app.permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Checks whether the app holds a permission.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
