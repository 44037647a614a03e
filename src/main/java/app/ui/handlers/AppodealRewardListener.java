/*
 * Rewarded-video callback that starts playback on the row holder once the ad reports it finished,
 * using the item and position captured at construction. Every other ad event is ignored, including
 * load failures, show failures and an early close, so playback does not start from those paths.
 */
package app.ui.handlers;

import com.appodeal.ads.RewardedVideoCallbacks;

import media.MediaItem2;

public final class AppodealRewardListener implements RewardedVideoCallbacks {

    public final PromptRowAdapter.PromptRowHolder holder;

    public final MediaItem2 mediaItem;

    public final int position;

    public AppodealRewardListener(PromptRowAdapter.PromptRowHolder holder, MediaItem2 mediaItem, int position) {
        this.holder = holder;
        this.mediaItem = mediaItem;
        this.position = position;
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoFinished(double amount, String currency) {
        // Runs on the finished event whatever the reward amount or currency.
        this.holder.startPlayback(this.mediaItem, this.position);
    }

    @Override
    public final void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }
}
