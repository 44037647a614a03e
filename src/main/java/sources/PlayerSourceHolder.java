package sources;

import app.ui.handlers.AdDetailsRowList;

/** The source list of a details row (outer): its player sheet plays an episode's picked link. */
public class PlayerSourceHolder {

    public final AdDetailsRowList.DetailsCallbacks outer;

    public PlayerSourceHolder(AdDetailsRowList.DetailsCallbacks outer) {
        this.outer = outer;
    }
}
