/*
 * Plays an episode row's stream once AppLovin MAX reports that the user was rewarded.
 * onUserRewarded forwards the type and media given at construction to the host holder's
 * playAfterAd, and every other callback is empty.
 */
package app.ui.episodes;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * AppLovin's rewarded ad before an episode row's stream: the reward plays the stream.
 */
public final class ApplovinRewardListener implements MaxRewardedAdListener {

    public final episodes.EpisodeController.EpisodeControllerHolder host;
    public final String type;
    public final media.MediaItem3 media;

    public ApplovinRewardListener(episodes.EpisodeController.EpisodeControllerHolder host, String type, media.MediaItem3 media) {
        this.host = host;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Playback depends on the reward callback, not on the ad being hidden. If the ad is closed
        // before the reward is granted, the stream does not play.
        host.playAfterAd(type, media);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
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

    /**
     * A failed load or a failed display calls nothing, so no stream plays from this listener.
     */
    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
