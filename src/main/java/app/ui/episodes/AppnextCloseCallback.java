/*
 * Plays an episode row's stream after an Appnext rewarded video. onAdClosed passes type and media
 * to the host's playAfterAd whenever the ad closes, without checking whether a reward was earned.
 */
package app.ui.episodes;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnAdClosed;

/**
 * Appnext's rewarded ad before an episode row's stream: once closed, the stream plays.
 */
public final class AppnextCloseCallback implements OnAdClosed {

    public final episodes.EpisodeController.EpisodeControllerHolder host;
    public final RewardedVideo video;
    public final String type;
    public final media.MediaItem3 media;

    public AppnextCloseCallback(episodes.EpisodeController.EpisodeControllerHolder host, RewardedVideo video, String type, media.MediaItem3 media) {
        this.host = host;
        this.video = video;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdClosed() {
        host.playAfterAd(type, media);
    }
}
