package app.ui.click;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * AdMob's rewarded ad of an anime episode row: once shown or failed, it is spent.
 */
public final class AdmobContentCallback extends FullScreenContentCallback {

    public final AnimeEpisodesAdapter.EpisodeViewHolder owner;

    public AdmobContentCallback(AnimeEpisodesAdapter.EpisodeViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.adapter.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        owner.adapter.rewardedAd = null;
    }
}
