/*
 * Rewarded-video listener that acts only on the reward event. It grants the reward for the stored
 * item and position through the owner, then asks the ad library to load the next rewarded video.
 * All other events are ignored.
 */
package app.ui.handlers;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import media.MediaItem2;

public final class RewardedVideoCallback implements RewardedVideoListener {
    public final SourceDialogs.AnimeHost owner;
    public final MediaItem2 adTarget;
    public final int position;

    public RewardedVideoCallback(SourceDialogs.AnimeHost owner, MediaItem2 adTarget, int position) {
        this.owner = owner;
        this.adTarget = adTarget;
        this.position = position;
    }

    @Override
    public void onRewardedVideoAdOpened() {}

    @Override
    public void onRewardedVideoAdClosed() {}

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {}

    @Override
    public void onRewardedVideoAdStarted() {}

    @Override
    public void onRewardedVideoAdEnded() {}

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        owner.grantReward(adTarget, position);
        // Loading again right after the reward means a new video is requested for the next show.
        IronSource.loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {}

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {}
}
