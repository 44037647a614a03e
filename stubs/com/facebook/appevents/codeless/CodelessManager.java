// Stand-in for the Facebook SDK's CodelessManager.
package com.facebook.appevents.codeless;

import com.facebook.internal.FetchedAppSettings;

/**
 * On a shake, with codeless events enabled in the app settings, it starts a codeless session for
 * the app id (kept in sessionAppId).
 */
public class CodelessManager {

    public static volatile String sessionAppId;

    /** The SDK's shake lambda (named b here). */
    public static void b(FetchedAppSettings settings, String appId) {
        if (settings != null && settings.codelessEventsEnabled) {
            sessionAppId = appId;
        }
    }
}
