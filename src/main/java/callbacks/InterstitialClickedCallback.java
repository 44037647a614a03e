package callbacks;

import com.appnext.core.callbacks.OnAdClicked;

/** The player's Appnext interstitial: nothing to do on this event; only its close plays on. */
public final class InterstitialClickedCallback implements OnAdClicked {

    public static final InterstitialClickedCallback INSTANCE = new InterstitialClickedCallback();

    @Override
    public void adClicked() {
    }
}
