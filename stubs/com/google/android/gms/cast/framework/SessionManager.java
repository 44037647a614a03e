// Stand-in for Google Cast's SessionManager.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;

/**
 * Holds the current cast session. No device is found by itself; startSession(CastDevice) connects
 * to the device a test or try names.
 */
public class SessionManager {

    private final CastContext context;
    private CastSession current;

    SessionManager(CastContext context) {
        this.context = context;
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    public Session getCurrentSession() {
        return current;
    }

    /** Stand-in only: connects to the device, ending any session before it. */
    public CastSession startSession(CastDevice device) {
        if (current != null) {
            endCurrentSession(true);
        }
        current = new CastSession(device);
        context.setCastState(CastState.CONNECTED);
        return current;
    }

    public void endCurrentSession(boolean stopCasting) {
        if (current == null) {
            return;
        }
        current.end();
        current = null;
        context.setCastState(CastState.NOT_CONNECTED);
    }
}
