package sources;

import app.ui.handlers.DetailsFragment;

/** The episode source list of a details row (outer): its player sheet plays a movie's first link. */
public class EpisodeSourceHolder {

    public final DetailsFragment.DetailsCallbacks outer;

    public EpisodeSourceHolder(DetailsFragment.DetailsCallbacks outer) {
        this.outer = outer;
    }
}
