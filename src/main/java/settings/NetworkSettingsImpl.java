package settings;

import android.content.SharedPreferences;

/**
 * Network rules kept in the app's preferences: "wifi_check" is the Wi-Fi-only switch.
 */
public class NetworkSettingsImpl implements NetworkSettings {

    private final SharedPreferences preferences;

    public NetworkSettingsImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isWifiOnly() {
        return preferences.getBoolean("wifi_check", false);
    }

    public boolean isRoamingRestricted() {
        return preferences.getBoolean("roaming_check", false);
    }
}
