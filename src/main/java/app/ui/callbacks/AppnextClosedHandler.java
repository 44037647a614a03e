/*
 * Resumes the serie screen's locked episode when an Appnext rewarded video is closed, passing the
 * section and serie captured at construction to resumeAfterAd. Closing is the only trigger, and
 * nothing here checks whether the video was watched to the end.
 */
package app.ui.callbacks;

import com.appnext.core.callbacks.OnAdClosed;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import media.EpisodeSection;
import media.MediaItem3;

/**
 * The serie screen's Appnext rewarded video: once it is closed, the locked episode plays.
 */
public final class AppnextClosedHandler implements OnAdClosed {

    public final SerieDetailsActivity activity;
    public final EpisodeSection section;
    public final MediaItem3 serie;

    public AppnextClosedHandler(SerieDetailsActivity activity, EpisodeSection section, MediaItem3 serie) {
        this.activity = activity;
        this.section = section;
        this.serie = serie;
    }

    @Override
    public void onAdClosed() {
        activity.resumeAfterAd(section, serie);
    }
}
