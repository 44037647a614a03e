// Stand-in for Google Cast's CastStateListener.
package com.google.android.gms.cast.framework;

/**
 * Told each new CastState.
 */
public interface CastStateListener {
    void onCastStateChanged(int newState);
}
