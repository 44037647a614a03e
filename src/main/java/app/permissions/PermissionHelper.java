package app.permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * R8-outlined permission check.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
