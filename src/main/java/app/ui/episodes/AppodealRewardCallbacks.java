/*
 * Receives Appodeal's rewarded-video events for one episode row. When the video finishes, it hands
 * the row's type and media back to the holder, which starts the stream. Every other event is
 * ignored, so a load failure, a show failure or a close before finishing starts nothing.
 */
package app.ui.episodes;

import com.appodeal.ads.RewardedVideoCallbacks;

/**
 * Appodeal's rewarded ad before an episode row's stream: once finished, the stream plays.
 */
public final class AppodealRewardCallbacks implements RewardedVideoCallbacks {

    public final episodes.EpisodeController.EpisodeControllerHolder host;
    public final String type;
    public final media.MediaItem3 media;

    public AppodealRewardCallbacks(episodes.EpisodeController.EpisodeControllerHolder host, String type, media.MediaItem3 media) {
        this.host = host;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    /**
     * The stream plays whatever the reward amount or name, and closing alone never plays it.
     */
    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        host.playAfterAd(type, media);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
