package app.ui.callbacks;

import com.appnext.core.callbacks.OnAdLoaded;

/**
 * The serie screen's Appnext rewarded video: nothing to do when the ad is loaded.
 */
public final class AppnextLoadedHandler implements OnAdLoaded {

    public static final AppnextLoadedHandler INSTANCE = new AppnextLoadedHandler();

    @Override
    public void adLoaded(String placementId, com.appnext.core.AppnextAdCreativeType creativeType) {
    }
}
