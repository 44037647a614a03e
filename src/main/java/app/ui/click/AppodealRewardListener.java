/*
 * Hands Appodeal's rewarded-video events to the anime details screen. Only a finished video acts,
 * asking the activity to play the stored episode of the stored anime, while load, show, close,
 * expiry and click events do nothing.
 */
package app.ui.click;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import media.MediaDetail;
import media.MediaEpisode;

/**
 * Appodeal's rewarded ad before an anime episode: once finished, the episode plays.
 */
public final class AppodealRewardListener implements RewardedVideoCallbacks {

    public final AnimeDetailsActivity activity;
    public final MediaEpisode episode;
    public final MediaDetail anime;

    public AppodealRewardListener(AnimeDetailsActivity activity, MediaEpisode episode, MediaDetail anime) {
        this.activity = activity;
        this.episode = episode;
        this.anime = anime;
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
        // The reward amount and name are ignored; any finished video unlocks the episode.
        activity.playEpisode(episode, anime);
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
