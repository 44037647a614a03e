/*
 * Drives an Audience Network interstitial shown before an anime episode. The ad is shown as soon
 * as it loads, and only its dismissal calls the owner's unlock with the rewarded flag, episode and
 * rewardIndex given at creation.
 */
package app.ui.click;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import model.Episode;

/**
 * Audience Network's ad before an anime episode: shown once loaded; once closed, the episode plays.
 */
public final class FacebookAdListener implements InterstitialAdListener {

    public final AnimeEpisodesAdapter.EpisodeViewHolder owner;
    /**
     * The same ad whose load this listener watches, so onAdLoaded can show it.
     */
    public final InterstitialAd ad;
    public final boolean rewarded;
    public final Episode episode;
    public final int rewardIndex;

    public FacebookAdListener(AnimeEpisodesAdapter.EpisodeViewHolder owner, InterstitialAd ad, boolean rewarded, Episode episode, int rewardIndex) {
        this.owner = owner;
        this.ad = ad;
        this.rewarded = rewarded;
        this.episode = episode;
        this.rewardIndex = rewardIndex;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        owner.unlock(rewarded, episode, rewardIndex);
    }

    @Override
    public void onInterstitialDisplayed(Ad shown) {
    }

    /**
     * A failed load or show does nothing here, so unlock is not called and the episode does not
     * play.
     */
    @Override
    public void onError(Ad failed, AdError error) {
    }

    @Override
    public void onAdClicked(Ad clicked) {
    }

    @Override
    public void onLoggingImpression(Ad shown) {
    }
}
