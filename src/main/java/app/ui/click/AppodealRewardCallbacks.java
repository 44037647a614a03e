/*
 * Hands Appodeal's rewarded-video events to an episode row. Only the finished event acts, calling
 * the row's unlock with the stored flag, episode and position; every other event is ignored, so an
 * ad that fails or closes early leaves the episode locked.
 */
package app.ui.click;

import com.appodeal.ads.RewardedVideoCallbacks;
import model.Episode;

/**
 * Appodeal's rewarded ad before an anime episode: once finished, the episode plays.
 */
public final class AppodealRewardCallbacks implements RewardedVideoCallbacks {

    public final AnimeEpisodesAdapter.EpisodeViewHolder owner;
    public final boolean rewarded;
    public final Episode episode;
    public final int rewardIndex;

    public AppodealRewardCallbacks(AnimeEpisodesAdapter.EpisodeViewHolder owner, boolean rewarded, Episode episode, int rewardIndex) {
        this.owner = owner;
        this.rewarded = rewarded;
        this.episode = episode;
        this.rewardIndex = rewardIndex;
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
        // The reward amount and name are not checked; finishing the video is enough.
        owner.unlock(rewarded, episode, rewardIndex);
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
