/*
 * Listens to IronSource rewarded-video events for one episode row and starts that row's stream
 * through the holder only when the reward is granted. Opening, closing, starting, ending,
 * availability changes, clicks and show failures are all ignored. An ad closed before its reward,
 * or one that fails to show, therefore leaves the stream unplayed.
 */
package app.ui.episodes;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * IronSource's rewarded ad before an episode row's stream: the reward plays the stream.
 */
public final class IronsourceRewardListener implements RewardedVideoListener {

    public final episodes.EpisodeController.EpisodeControllerHolder host;
    public final String type;
    public final media.MediaItem3 media;

    public IronsourceRewardListener(episodes.EpisodeController.EpisodeControllerHolder host, String type, media.MediaItem3 media) {
        this.host = host;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    /**
     * The placement is not read, so any placement's reward plays the same type and media.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        host.playAfterAd(type, media);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
