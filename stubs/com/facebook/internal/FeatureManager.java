// Stand-in for the Facebook SDK's FeatureManager.
package com.facebook.internal;

/**
 * Only its feature-check callback is named.
 */
public class FeatureManager {

    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
