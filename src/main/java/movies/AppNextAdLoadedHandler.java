package movies;

import com.appnext.core.callbacks.OnAdLoaded;

/** Appnext's ad before a stream: nothing to do when the interstitial is loaded. */
public final class AppNextAdLoadedHandler implements OnAdLoaded {

    public static final AppNextAdLoadedHandler INSTANCE = new AppNextAdLoadedHandler();

    @Override
    public void adLoaded(String placementId, com.appnext.core.AppnextAdCreativeType creativeType) {
    }
}
