/*
 * Reads a color resource through ContextCompat, which resolves it against the context's theme
 * where supported.
 */
package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads of the app's resources.
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
