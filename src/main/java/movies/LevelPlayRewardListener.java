/*
 * Plays a movie's stream through the rewarded-ad loader when IronSource's LevelPlay grants the
 * reward. Only onAdRewarded acts. Availability, open, show failure, click and close are ignored,
 * so a failed show leaves the stream unplayed and a close before the reward does nothing.
 */
package movies;

import app.ui.handlers.RewardedAdManager;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import media.MediaItem2;

/**
 * IronSource's rewarded ad before a movie's stream: the reward plays the stream.
 */
public final class LevelPlayRewardListener implements LevelPlayRewardedVideoListener {

    /**
     * Held for the reward callback, which hands all four unchanged to playStream.
     */
    public final RewardedAdManager.RewardedLoader loader;
    public final String streamUrl;
    public final MediaItem2 movie;
    public final int index;

    public LevelPlayRewardListener(RewardedAdManager.RewardedLoader loader, String streamUrl, MediaItem2 movie, int index) {
        this.loader = loader;
        this.streamUrl = streamUrl;
        this.movie = movie;
        this.index = index;
    }

    @Override
    public void onAdAvailable(AdInfo info) {
    }

    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdOpened(AdInfo info) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo info) {
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo info) {
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo info) {
        // The placement and ad info are not read, so any reward starts the stream.
        loader.playStream(movie, streamUrl, index);
    }

    @Override
    public void onAdClosed(AdInfo info) {
    }
}
