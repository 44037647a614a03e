/*
 * Listens to the serie screen's Vungle rewarded ad and acts on one event only. When the user earns
 * the reward, the activity resumes with the captured section and serie. The start, end, click,
 * view and error callbacks are empty, so an ad that ends without a reward leaves the screen
 * unchanged.
 */
package app.ui.callbacks;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import media.EpisodeSection;
import media.MediaItem3;

/**
 * The serie screen's Vungle rewarded ad: once the user is rewarded, the locked episode plays.
 */
public final class VunglePlayListener implements PlayAdCallback {

    public final SerieDetailsActivity activity;
    public final EpisodeSection section;
    public final MediaItem3 serie;

    public VunglePlayListener(SerieDetailsActivity activity, EpisodeSection section, MediaItem3 serie) {
        this.activity = activity;
        this.section = section;
        this.serie = serie;
    }

    @Override
    public void onAdRewarded(String placementId) {
        // The resume hangs on the reward, not on the ad ending, so closing the ad early does not
        // unlock the episode.
        activity.resumeAfterAd(section, serie);
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }
}
