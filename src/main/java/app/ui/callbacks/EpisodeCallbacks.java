package app.ui.callbacks;

import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;

/**
 * The stream sheet of an episode's details screen.
 */
public class EpisodeCallbacks extends callbacks.DownloadCallbacks {

    public final EpisodeDetailsActivity activity;

    public EpisodeCallbacks(EpisodeDetailsActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
