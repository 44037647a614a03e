/*
 * Checks the device helpers under Robolectric: whether the active connection may be used under the
 * wifi-only and roaming preferences, the battery percentage taken from the sticky battery
 * broadcast, and exact matching of file URIs and HTML types. The helper usable writes both
 * preference flags, fakes a connected mobile network with the given capabilities and returns
 * DeviceUtils' verdict.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import network.NetworkState;
import settings.NetworkSettingsImpl;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    private Context context;
    private ConnectivityManager manager;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        preferences = context.getSharedPreferences("network", Context.MODE_PRIVATE);
    }

    /**
     * commit writes the flags before NetworkSettingsImpl is built over the same preferences.
     * Within this helper the active info is always a connected mobile connection, so only the
     * flags and the capabilities vary between calls.
     */
    private boolean usable(boolean wifiOnly, boolean roamingRestricted, int... capabilities) {
        preferences.edit().putBoolean("wifi_check", wifiOnly).putBoolean("roaming_check", roamingRestricted).commit();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        for (int capability : capabilities) {
            shadowOf(caps).addCapability(capability);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), caps);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        return DeviceUtils.isNetworkUsable(new NetworkSettingsImpl(preferences), new NetworkState(context));
    }

    @Test
    public void wifiOnlyAndRoamingRulesDecideWhetherTheNetworkMayBeUsed() {
        int unmetered = NetworkCapabilities.NET_CAPABILITY_NOT_METERED;
        int notRoaming = NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING;
        // Traced: with neither rule on, no capabilities are needed; wifi-only needs NOT_METERED,
        // so notRoaming alone fails; the roaming rule needs NOT_ROAMING, so unmetered alone fails;
        // both rules pass when both capabilities are present.
        assertTrue(usable(false, false));
        assertFalse(usable(true, false, notRoaming));
        assertTrue(usable(true, false, unmetered));
        assertFalse(usable(false, true, unmetered));
        assertTrue(usable(true, true, unmetered, notRoaming));
    }

    @Test
    public void aDisconnectedNetworkIsNeverUsable() {
        // With no active network info the connection counts as down, whatever the stored flags
        // say.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(DeviceUtils.isNetworkUsable(new NetworkSettingsImpl(preferences), new NetworkState(context)));
    }

    @Test
    public void batteryLevelIsAPercentOfScaleAndFiftyWithoutTheExtras() {
        // 45 on a scale of 50 gives 45 / 50 * 100 = 90 percent; a broadcast with neither extra
        // yields 50.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        assertEquals(90.0f, DeviceUtils.getBatteryLevel(context), 0.001f);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        assertEquals(50.0f, DeviceUtils.getBatteryLevel(context), 0.001f);
    }

    @Test
    public void fileUrisAndHtmlTypesAreMatchedExactly() {
        assertTrue(DeviceUtils.isFileUri(Uri.parse("file:///sdcard/a.mp4")));
        // The scheme check is case-sensitive, and a bare path with no scheme is expected to throw
        // rather than return false.
        assertFalse(DeviceUtils.isFileUri(Uri.parse("FILE:///sdcard/a.mp4")));
        assertThrows(IllegalArgumentException.class, () -> DeviceUtils.isFileUri(Uri.parse("/sdcard/a.mp4")));
        // An "htm" extension alone is enough, while an upper-case MIME type with no extension does
        // not match.
        assertTrue(DeviceUtils.isHtmlType(null, "htm"));
        assertFalse(DeviceUtils.isHtmlType("TEXT/HTML", null));
    }
}
