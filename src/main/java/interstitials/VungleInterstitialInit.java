package interstitials;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Vungle's load of an episode's interstitial: nothing waits on it, the play callback does the work.
 */
public final class VungleInterstitialInit implements LoadAdCallback {

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException e) {
    }
}
