package app.ui.episodes;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * AdMob's rewarded ad of an episode row: once shown or failed, it is spent.
 */
public final class AdmobContentCallback extends FullScreenContentCallback {

    public final episodes.EpisodeController.EpisodeControllerHolder host;

    public AdmobContentCallback(episodes.EpisodeController.EpisodeControllerHolder host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        host.outer.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        host.outer.rewardedAd = null;
    }
}
