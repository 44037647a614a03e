// Stand-in for Sentry Android's ActivityLifecycleIntegration (named c_2 here).
package io.sentry.android.core;

import core.SdkOptions;

/**
 * Holds the SDK options it was registered with. The app names that type core.SdkOptions, an app-
 * side class.
 */
public class c_2 {

    public SdkOptions f;
}
