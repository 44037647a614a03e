package app.ui.callbacks;

import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;

/**
 * The episode screen's source list: its player sheet's rows read it as EpisodeCallbacks and
 * callbacks.DownloadCallbacks.
 */
public class EpisodeHolder extends EpisodeCallbacks {

    public EpisodeHolder(EpisodeDetailsActivity activity) {
        super(activity);
    }
}
