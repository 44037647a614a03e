package sources;

import app.ui.handlers.AdDetailsRowList;

/** The episode source list of a details row (outer): its player sheet plays a movie's first link. */
public class EpisodeSourceHolder {

    public final AdDetailsRowList.DetailsCallbacks outer;

    public EpisodeSourceHolder(AdDetailsRowList.DetailsCallbacks outer) {
        this.outer = outer;
    }
}
