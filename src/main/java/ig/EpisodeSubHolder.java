package ig;

import app.ui.callbacks.DownloadHandler;

/**
 * An episode of an episode row whose first link plays on its host.
 */
public class EpisodeSubHolder {

    public final DownloadHandler.DownloadHost.Item item;

    public EpisodeSubHolder(DownloadHandler.DownloadHost.Item item) {
        this.item = item;
    }
}
