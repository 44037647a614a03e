package callbacks;

import com.appnext.core.callbacks.OnAdError;

/** The player's Appnext interstitial: nothing to do on this event; only its close plays on. */
public final class InterstitialErrorCallback implements OnAdError {

    public static final InterstitialErrorCallback INSTANCE = new InterstitialErrorCallback();

    @Override
    public void adError(String error) {
    }
}
