package app.ui.callbacks;

import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;

/**
 * The stream sheet of an episode's details screen.
 */
public class EpisodeCallbacks {

    public final EpisodeDetailsActivity activity;

    public EpisodeCallbacks(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }
}
