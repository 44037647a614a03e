package app.ui.handlers;

import com.appnext.core.callbacks.OnAdError;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;

import util.PlaybackUtils;

/** Appnext's rewarded ad of the episode screen failed: the user is told why. */
public final class AppnextAdErrorCallback implements OnAdError {

    public final EpisodeDetailsActivity activity;

    public AppnextAdErrorCallback(EpisodeDetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void adError(String error) {
        PlaybackUtils.showAdError(activity, error);
    }
}
