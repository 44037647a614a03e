/*
 * Bridges an AppLovin MAX rewarded ad back to the anime host. The constructor captures the host,
 * the media item and its index. When the rewarded video completes, the listener calls
 * host.playAfterReward with exactly those values. Every other callback is empty, so a failed load
 * or display, a click or the reward callback itself starts no playback.
 */
package app.ui.handlers;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import media.MediaItem2;

/**
 * applovin rewarded listener; hands the item back to the host once the video completes
 */
public final class AdRewardListener implements MaxRewardedAdListener {

    public final SourceDialogs.AnimeHost host;
    public final int index;
    public final MediaItem2 item;

    public AdRewardListener(SourceDialogs.AnimeHost host, MediaItem2 item, int index) {
        this.host   = host;
        this.item       = item;
        this.index   = index;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        // Completion of the video triggers playback; onUserRewarded does not.
        host.playAfterReward(item, index);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String s, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }
}
