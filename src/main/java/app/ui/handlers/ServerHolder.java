package app.ui.handlers;

/** The server list of a details row (host): its player sheet plays an episode's picked link. */
public class ServerHolder {

    public final AdDetailsRowList.DetailsCallbacks host;

    public ServerHolder(AdDetailsRowList.DetailsCallbacks host) {
        this.host = host;
    }
}
