package episodes;

import app.ui.handlers.ServerItemHolder;

/** The share row of a server row (parent): its player sheet plays a movie's picked link. */
public class ShareHolder {

    public final ServerItemHolder parent;

    public ShareHolder(ServerItemHolder parent) {
        this.parent = parent;
    }
}
