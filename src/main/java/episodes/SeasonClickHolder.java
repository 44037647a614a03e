package episodes;

import app.ui.handlers.ServerItemHolder;

/** A season row of a server row (parent): its player sheet plays an episode's picked link. */
public class SeasonClickHolder {

    public final ServerItemHolder parent;

    public SeasonClickHolder(ServerItemHolder parent) {
        this.parent = parent;
    }
}
