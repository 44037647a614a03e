package app.ui.callbacks;

import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Resumes the episode flow only from the three-argument onAdEnd. The one-argument onAdEnd, errors
 * and reward events do nothing.
 */
public final class VunglePlayCallback implements PlayAdCallback {

    public final EpisodeDetailsActivity activity;
    public final media.MediaItem media;

    public VunglePlayCallback(EpisodeDetailsActivity activity, media.MediaItem media){
        this.activity = activity;
        this.media = media;
    }
    @Override
    public void onAdStart(String placementId) {

    }

    @Override
    public void onAdEnd(String placementId) {

    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {

        // Called whatever the two boolean flags are, since neither is checked.
        activity.continueAfterAd(media);
    }

    @Override
    public void onAdClick(String placementId) {

    }

    @Override
    public void onAdLeftApplication(String placementId) {

    }

    @Override
    public void creativeId(String creativeId) {

    }

    @Override
    public void onAdViewed(String placementId) {

    }

    @Override
    public void onError(String placementId, VungleException e) {

    }

    @Override
    public void onAdRewarded(String placementId) {

    }
}
