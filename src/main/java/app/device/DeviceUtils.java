/*
 * Static helpers that read device state from Android services and resources: whether the connected
 * network meets the Wi-Fi-only and roaming settings, battery percentage, clipboard contents and
 * the framework low-battery threshold. They also check URI schemes, HTML types and screen size,
 * and start a service in a way that depends on the Android version. The methods share no state and
 * can be called in any order.
 */
package app.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.pandaflix.R;

import network.NetworkState;
import settings.NetworkSettings;
import settings.NetworkSettingsImpl;

import java.util.regex.Pattern;

public final class DeviceUtils {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
        // The compiled pattern is not kept.
        Pattern.compile("(?i)((?:http|https|file|chrome)://|(?:inline|data|about|javascript):)(.*)");
    }

    public static boolean isNetworkUsable(final NetworkSettings settings, final NetworkState detailsSection) {
        NetworkInfo networkInfo = detailsSection.getNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // Any other NetworkSettings implementation makes this cast throw ClassCastException.
            NetworkSettingsImpl settingsImpl = (NetworkSettingsImpl) settings;
            boolean roamingRestricted = settingsImpl.isRoamingRestricted();
            boolean wifiOnly = settingsImpl.isWifiOnly();
            NetworkCapabilities capabilities = detailsSection.getNetworkCapabilities();
            // && binds tighter than ||, so either a NOT_METERED capability or a network state that
            // is not metered is enough; with Wi-Fi-only on, a metered link that has neither makes
            // the method return false.
            boolean unmetered = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) || !detailsSection.isMetered();
            boolean networkTypeAllowed = !wifiOnly || unmetered;
            boolean roamingAllowed;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // With roaming restricted, API 28 and later require the NOT_ROAMING capability,
                // and null capabilities count as roaming.
                roamingAllowed = !roamingRestricted || capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
            } else {
                NetworkInfo currentInfo = detailsSection.getNetworkInfo();
                // Older releases use NetworkInfo.isRoaming() instead, and a null info read here
                // blocks the network.
                roamingAllowed = currentInfo != null && !(roamingRestricted && currentInfo.isRoaming());
            }
            return networkTypeAllowed && roamingAllowed;
        }
        return false;
    }

    public static float getBatteryLevel(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        // An extra that is missing reads as -1 and gives 50; otherwise level/scale becomes a
        // percentage, for example 45 of 50 gives 90.0.
        return level != -1 && scale != -1 ? (float) level / (float) scale * 100.0F : 50.0F;
    }

    public static ClipData getClipboardData(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService("clipboard");
        if (!manager.hasPrimaryClip()) {
            return null;
        }
        ClipData data = manager.getPrimaryClip();
        return data != null && data.getItemCount() != 0 ? data : null;
    }

    public static int getLowBatteryWarningLevel() {
        // The value is looked up by name in the android package; an unknown name makes
        // getIdentifier return 0 and getInteger throw Resources.NotFoundException.
        return Resources.getSystem().getInteger(Resources.getSystem().getIdentifier("config_lowBatteryWarningLevel", "integer", "android"));
    }

    public static boolean isFileUri(Uri uri) {
        String scheme = uri.getScheme();
        // A URI with no scheme throws rather than returning false, and the match is
        // case-sensitive, so FILE gives false.
        if (scheme == null) {
            throw new IllegalArgumentException("Scheme of " + uri.getPath() + " is null");
        } else {
            return scheme.equals("file");
        }
    }

    public static boolean isLargeScreen(Context context) {
        return context.getResources().getBoolean(R.bool.isLargeScreenDevice);
    }

    public static boolean isHtmlType(String mimeType, String extension) {
        // Extensions must match exactly, with no dot and no case folding, so HTM does not count
        // unless the MIME type is text/html.
        return "text/html".equals(mimeType) || "html".equals(extension) || "htm".equals(extension);
    }

    public static void startServiceCompat(Context context, Intent intent) {
        // From API 26 the service started here must call startForeground within the system time
        // limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

    }

}
