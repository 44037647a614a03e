package callbacks;

import com.appnext.core.callbacks.OnAdOpened;

/** The player's Appnext interstitial: nothing to do on this event; only its close plays on. */
public final class InterstitialOpenedCallback implements OnAdOpened {

    public static final InterstitialOpenedCallback INSTANCE = new InterstitialOpenedCallback();

    @Override
    public void adOpened() {
    }
}
