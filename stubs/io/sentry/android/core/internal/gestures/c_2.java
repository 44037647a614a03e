// Stand-in for Sentry Android's SentryGestureListener (named c_2 here).
package io.sentry.android.core.internal.gestures;

/**
 * Holds the UI transaction it started last (g).
 */
public class c_2 {

    public Object g;
}
