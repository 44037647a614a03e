// Stand-in for Sentry Android's SentryGestureListener (R8 name c_2).
package io.sentry.android.core.internal.gestures;

/**
 * Holds the UI transaction it started last (g).
 */
public class c_2 {

    public Object g;
}
