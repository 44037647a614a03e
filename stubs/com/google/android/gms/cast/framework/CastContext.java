// Stand-in for Google Cast's CastContext.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one shared cast entry point, with its session manager and cast state. It starts with no
 * devices available.
 */
public class CastContext {

    private static CastContext shared;

    private final SessionManager sessionManager = new SessionManager(this);
    private final CopyOnWriteArrayList<CastStateListener> listeners = new CopyOnWriteArrayList<>();
    private int castState = CastState.NO_DEVICES_AVAILABLE;

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance() {
        if (shared == null) {
            shared = new CastContext();
        }
        return shared;
    }

    /**
     * The context is ignored here. The SDK reads the OptionsProvider named in the app's manifest
     * and fails when there is none.
     */
    public static CastContext getSharedInstance(Context context) {
        return getSharedInstance();
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        listeners.remove(listener);
    }

    void setCastState(int state) {
        if (state == castState) {
            return;
        }
        castState = state;
        for (CastStateListener listener : listeners) {
            listener.onCastStateChanged(state);
        }
    }
}
