package app.ui.handlers;

/** A server row of a details row (outer): its player sheet plays an episode's picked link. */
public class ServerItemHolder {

    public final AdDetailsRowList.DetailsCallbacks outer;

    public ServerItemHolder(AdDetailsRowList.DetailsCallbacks outer) {
        this.outer = outer;
    }
}
