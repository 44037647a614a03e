package interstitials;

import com.appnext.core.callbacks.OnAdError;

/**
 * Appnext's interstitial before an episode failed: the episode waits for the next tap.
 */
public final class InterstitialAdErrorHandler implements OnAdError {

    public static final InterstitialAdErrorHandler INSTANCE = new InterstitialAdErrorHandler();

    @Override
    public void adError(String error) {
    }
}
