// Stand-in for the Facebook SDK's ViewIndexingTrigger.
package com.facebook.appevents.codeless;

/**
 * Only its shake listener is named.
 */
public class ViewIndexingTrigger {

    public interface OnShakeListener {
        void onShake();
    }
}
