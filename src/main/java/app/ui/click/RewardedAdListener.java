/*
 * Plays or unlocks one anime episode when a rewarded ad's video finishes, holding the episode
 * holder, episode and position to act on. Only onRewardedVideoCompleted has a body; every other
 * callback, onUserRewarded included, does nothing.
 */
package app.ui.click;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import model.Episode;

// Rewarded ad listener that plays or unlocks an anime episode once the video completes
public final class RewardedAdListener implements MaxRewardedAdListener {
    public final AnimeEpisodesAdapter.AnimeEpisodeHolder owner;

    public final Episode episode;

    public final int position;

    /**
     * Chooses the completion action: true starts the episode at position through the holder, false
     * unlocks it through the adapter without playing.
     */
    public final boolean adsEnabled;

    // Constructor to store data
    public RewardedAdListener(AnimeEpisodesAdapter.AnimeEpisodeHolder owner, boolean adsEnabled, Episode episode, int position) {
        this.owner = owner;
        this.adsEnabled = adsEnabled;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
        // Runs only on the completion callback, so a failed load or display leaves the episode
        // neither started nor unlocked.
        if (adsEnabled) {
            owner.startEpisode(episode, position);
        } else {
            AnimeEpisodesAdapter.unlockEpisode(owner.outer, episode);
        }
        MaxRewardedAd adSlot = owner.outer.maxRewardedAd;
    }

}
