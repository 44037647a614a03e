package callbacks;

import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;

/** The episode screen's player sheet (app.ui.callbacks.EpisodeCallbacks under the name its rows read). */
public class DownloadCallbacks {

    public final EpisodeDetailsActivity host;

    public DownloadCallbacks(EpisodeDetailsActivity host) {
        this.host = host;
    }
}
