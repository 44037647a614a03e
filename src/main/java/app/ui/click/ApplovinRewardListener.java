package app.ui.click;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import model.Episode;

/**
 * AppLovin's rewarded ad before an anime episode: the reward plays the episode.
 */
public final class ApplovinRewardListener implements MaxRewardedAdListener {

    public final AnimeEpisodesAdapter.EpisodeViewHolder owner;
    public final boolean rewarded;
    public final Episode movie;
    public final int rewardIndex;

    public ApplovinRewardListener(AnimeEpisodesAdapter.EpisodeViewHolder owner, boolean rewarded, Episode movie, int rewardIndex) {
        this.owner = owner;
        this.rewarded = rewarded;
        this.movie = movie;
        this.rewardIndex = rewardIndex;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        owner.unlock(rewarded, movie, rewardIndex);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
