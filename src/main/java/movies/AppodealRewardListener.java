/*
 * Plays a movie's stream through the rewarded-ad loader when Appodeal reports the rewarded video
 * finished. Only onRewardedVideoFinished acts, and the load, show, close, expiry and click events
 * are ignored, so a video that fails to load or show never starts the stream.
 */
package movies;

import app.ui.handlers.RewardedAdManager;
import com.appodeal.ads.RewardedVideoCallbacks;
import media.MediaItem2;

/**
 * Appodeal's rewarded ad before a movie's stream: once finished, the stream plays.
 */
public final class AppodealRewardListener implements RewardedVideoCallbacks {

    /**
     * These four are passed unchanged to playStream, so each listener is bound to one stream
     * choice.
     */
    public final RewardedAdManager.RewardedLoader loader;
    public final String streamUrl;
    public final MediaItem2 movie;
    public final int index;

    public AppodealRewardListener(RewardedAdManager.RewardedLoader loader, String streamUrl, MediaItem2 movie, int index) {
        this.loader = loader;
        this.streamUrl = streamUrl;
        this.movie = movie;
        this.index = index;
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

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // The reward amount and name are not checked, so any finish plays the stream.
        loader.playStream(movie, streamUrl, index);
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
