package app.ui.callbacks;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;

/**
 * Resumes the episode flow only when the reward is granted. Opening, closing, show failure and
 * clicks never call continueAfterAd, since those callbacks are empty.
 */
public final class IronSourceRewardListener implements RewardedVideoListener {

    public final EpisodeDetailsActivity activity;
    public final media.MediaItem media;

    public IronSourceRewardListener(EpisodeDetailsActivity activity, media.MediaItem media){
        this.activity = activity;
        this.media = media;
    }

    /** The serie screen's locked episode, which the reward unlocks; null on the episode screen. */
    public media.EpisodeSection section;

    /** The serie screen's unlock: once the reward is granted, the episode goes on as an unlocked one does. */
    public IronSourceRewardListener(com.pandaflix.ui.seriedetails.SerieDetailsActivity activity, media.EpisodeSection section, media.MediaItem3 serie) {
        this(activity, serie);
        this.section = section;
    }
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {

    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        if (section != null) {
            ((com.pandaflix.ui.seriedetails.SerieDetailsActivity) activity).resumeAfterAd(section, media);
            return;
        }
        // Passes on the same media item the listener was built with.
        activity.continueAfterAd(media);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }
}
