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
    public final media.MediaItem callback;

    public VunglePlayCallback(EpisodeDetailsActivity activity, media.MediaItem callback){
        this.activity = activity;
        this.callback = callback;
    }
    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {

        // Called whatever the two boolean flags are, since neither is checked.
        activity.continueAfterAd(callback);
    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onError(String s, VungleException e) {

    }

    @Override
    public void onAdRewarded(String s) {

    }
}
