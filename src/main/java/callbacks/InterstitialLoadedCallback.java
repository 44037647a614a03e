package callbacks;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/** The player's Appnext interstitial: nothing to do on this event; only its close plays on. */
public final class InterstitialLoadedCallback implements OnAdLoaded {

    public static final InterstitialLoadedCallback INSTANCE = new InterstitialLoadedCallback();

    @Override
    public void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
    }
}
