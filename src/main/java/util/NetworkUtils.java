package util;

import android.content.Context;
import android.net.NetworkCapabilities;

import network.NetworkState;

/**
 * What the active network is.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Whether the active network is the mobile one. */
    public static boolean isMobileConnection(Context context) {
        NetworkCapabilities capabilities = new NetworkState(context).getNetworkCapabilities();
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }
}
