// Stand-in for Google Cast's CastDevice.
package com.google.android.gms.cast;

/**
 * The receiver a session is connected to. Tests make one to connect through
 * SessionManager.startSession.
 */
public class CastDevice {

    private final String deviceId;
    private final String friendlyName;

    public CastDevice(String deviceId, String friendlyName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
