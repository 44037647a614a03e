// Stand-in for Google Cast's Session.
package com.google.android.gms.cast.framework;

/**
 * A connection to a receiver, connected until it is ended.
 */
public abstract class Session {

    private boolean connected = true;

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return false;
    }

    public boolean isDisconnected() {
        return !connected;
    }

    void end() {
        connected = false;
    }
}
