// Stand-in for the Facebook SDK's FetchedAppSettings.
package com.facebook.internal;

/**
 * The app settings fetched from Facebook (none are fetched here), of which codeless event logging
 * is read.
 */
public class FetchedAppSettings {

    public final boolean codelessEventsEnabled;

    public FetchedAppSettings(boolean codelessEventsEnabled) {
        this.codelessEventsEnabled = codelessEventsEnabled;
    }
}
