package playerdialogs;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/** The player's Vungle interstitial load: neither outcome starts anything; the play call does. */
public final class VungleInterstitialLoadCallback implements LoadAdCallback {

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException e) {
    }
}
