package app.ui.callbacks;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;

/**
 * Resumes the episode flow when the rewarded video finishes. Load failures, show failures, closing
 * and expiry do nothing.
 */
public final class AppodealRewardCallback implements RewardedVideoCallbacks {

    public final EpisodeDetailsActivity activity;
    public final media.MediaItem callback;

    public AppodealRewardCallback(EpisodeDetailsActivity activity, media.MediaItem callback){
        this.activity = activity;
        this.callback = callback;
    }
    @Override
    public void onRewardedVideoLoaded(boolean b) {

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
    public void onRewardedVideoFinished(double v, String s) {

        // Neither callback argument is used. The same media item given at construction is passed
        // on.
        activity.continueAfterAd(callback);
    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
