package app.ui.callbacks;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;

/**
 * Resumes the episode flow when the rewarded video finishes. Load failures, show failures, closing
 * and expiry do nothing.
 */
public final class AppodealRewardCallback implements RewardedVideoCallbacks {

    public final EpisodeDetailsActivity activity;
    public final media.MediaItem media;

    public AppodealRewardCallback(EpisodeDetailsActivity activity, media.MediaItem media){
        this.activity = activity;
        this.media = media;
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

        // Neither callback argument is used. The same media item given at construction is passed
        // on.
        activity.continueAfterAd(media);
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
