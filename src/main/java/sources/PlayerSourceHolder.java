package sources;

import app.ui.handlers.DetailsFragment;

/** The source list of a details row (outer): its player sheet plays an episode's picked link. */
public class PlayerSourceHolder {

    public final DetailsFragment.DetailsCallbacks outer;

    public PlayerSourceHolder(DetailsFragment.DetailsCallbacks outer) {
        this.outer = outer;
    }
}
