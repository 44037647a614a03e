package app.ui.handlers;

import com.appnext.core.callbacks.OnAdLoaded;

/** Appnext's rewarded ad of the episode screen: nothing to do when it is loaded. */
public final class AppnextAdLoadedCallback implements OnAdLoaded {

    public static final AppnextAdLoadedCallback INSTANCE = new AppnextAdLoadedCallback();

    @Override
    public void adLoaded(String placementId, com.appnext.core.AppnextAdCreativeType creativeType) {
    }
}
