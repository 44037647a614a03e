/*
 * Rewarded-video callback whose only action is to start playback of the stored item once the video
 * finishes; the load, show, close, expiry and click events do nothing.
 */
package app.streaming;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import media.MediaItem3;

public final class RewardedVideoListener2 implements RewardedVideoCallbacks {

    public final StreamingetailsActivity activity;
    public final MediaItem3 item;

    public RewardedVideoListener2(StreamingetailsActivity activity, MediaItem3 item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {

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
    public void onRewardedVideoFinished(double amount, String currency) {
        // Runs whatever the reward amount or currency, so any finished video leads to playback;
        // closing early without finishing starts nothing here.
        activity.startPlayback(item);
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
