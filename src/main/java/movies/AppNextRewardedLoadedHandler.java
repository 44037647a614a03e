package movies;

import com.appnext.core.callbacks.OnAdLoaded;

/** Appnext's ad before a stream: nothing to do when the rewarded ad is loaded. */
public final class AppNextRewardedLoadedHandler implements OnAdLoaded {

    public static final AppNextRewardedLoadedHandler INSTANCE = new AppNextRewardedLoadedHandler();

    @Override
    public void adLoaded(String placementId, com.appnext.core.AppnextAdCreativeType creativeType) {
    }
}
