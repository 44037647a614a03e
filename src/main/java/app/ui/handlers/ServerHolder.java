package app.ui.handlers;

/** The server list of a details row (host): its player sheet plays an episode's picked link. */
public class ServerHolder {

    public final DetailsFragment.DetailsCallbacks host;

    public ServerHolder(DetailsFragment.DetailsCallbacks host) {
        this.host = host;
    }
}
