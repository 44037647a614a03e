package app.ui.handlers;

import com.appnext.core.callbacks.OnAdClosed;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;

import media.MediaItem;

/** Appnext's rewarded ad of the episode screen: once closed, the episode plays. */
public final class AppnextAdClosedCallback implements OnAdClosed {

    public final EpisodeDetailsActivity activity;
    public final MediaItem episode;

    public AppnextAdClosedCallback(EpisodeDetailsActivity activity, MediaItem episode, int kind) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onAdClosed() {
        activity.continueAfterAd(episode);
    }
}
