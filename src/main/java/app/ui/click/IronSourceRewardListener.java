/*
 * Listens to a LevelPlay rewarded video shown before an anime episode. It unlocks the episode only
 * when the reward is granted, passing on the rewarded flag, episode and rewardIndex it was built
 * with.
 */
package app.ui.click;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import model.Episode;

/**
 * IronSource's rewarded ad before an anime episode: the reward plays the episode.
 */
public final class IronSourceRewardListener implements LevelPlayRewardedVideoListener {

    public final AnimeEpisodesAdapter.EpisodeViewHolder owner;
    public final boolean rewarded;
    public final Episode episode;
    public final int rewardIndex;

    public IronSourceRewardListener(AnimeEpisodesAdapter.EpisodeViewHolder owner, boolean rewarded, Episode episode, int rewardIndex) {
        this.owner = owner;
        this.rewarded = rewarded;
        this.episode = episode;
        this.rewardIndex = rewardIndex;
    }

    /**
     * The availability, open, show-failure, click and close callbacks all do nothing.
     */
    @Override
    public void onAdAvailable(AdInfo info) {
    }

    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdOpened(AdInfo info) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo info) {
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo info) {
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo info) {
        // This is the only callback that acts, so closing the ad before the reward is granted
        // leaves the episode locked.
        owner.unlock(rewarded, episode, rewardIndex);
    }

    @Override
    public void onAdClosed(AdInfo info) {
    }
}
