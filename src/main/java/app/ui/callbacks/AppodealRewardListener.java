/*
 * Implements Appodeal's rewarded-video callbacks for the serie screen and acts only when a video
 * is finished: the captured episode section and serie then go to the screen's resumeAfterAd. The
 * reward amount and currency are not read.
 */
package app.ui.callbacks;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import media.EpisodeSection;
import media.MediaItem3;

/**
 * The serie screen's Appodeal rewarded video: once it is finished, the locked episode plays.
 */
public final class AppodealRewardListener implements RewardedVideoCallbacks {

    public final SerieDetailsActivity activity;
    public final EpisodeSection section;
    public final MediaItem3 serie;

    public AppodealRewardListener(SerieDetailsActivity activity, EpisodeSection section, MediaItem3 serie) {
        this.activity = activity;
        this.section = section;
        this.serie = serie;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        activity.resumeAfterAd(section, serie);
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

    /**
     * Closing does nothing even when finished is true, so resuming comes from
     * onRewardedVideoFinished alone; load, show, click and expiry events likewise trigger nothing.
     */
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
