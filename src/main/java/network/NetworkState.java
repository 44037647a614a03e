/*
 * Reports on the active network through the system ConnectivityManager: its legacy info, its
 * capabilities and whether it is metered. The manager is looked up once at construction and shared
 * by all three queries.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * The state of the active network, read from the system's ConnectivityManager.
 */
public class NetworkState {

    private final ConnectivityManager manager;

    public NetworkState(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public NetworkInfo getNetworkInfo() {
        return manager.getActiveNetworkInfo();
    }

    public NetworkCapabilities getNetworkCapabilities() {
        Network network = manager.getActiveNetwork();
        // With no active network there is nothing to ask capabilities of, so null is returned.
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    public boolean isMetered() {
        return manager.isActiveNetworkMetered();
    }
}
