package util;

import android.content.Context;

/**
 * The play gates' messages under the names the episode screen calls.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static void showNoStreamAvailable(Context context) {
        MessageDialogs.showNoStream(context);
    }

    public static void showPremiumRequired(Context context) {
        MessageDialogs.showPremiumRequired(context);
    }

    /** Playback on mobile data is off while the Wi-Fi-only setting is on. */
    public static void showWifiWarning(Context context) {
        MessageDialogs.showMessage(context, context.getString(com.pandaflix.R.string.wifi_only));
    }
}
