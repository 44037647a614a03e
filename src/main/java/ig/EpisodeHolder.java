package ig;

import app.ui.callbacks.DownloadHandler;

/**
 * An episode of an episode row: its first link plays in the app.
 */
public class EpisodeHolder {

    public final DownloadHandler.DownloadHost.Item item;

    public EpisodeHolder(DownloadHandler.DownloadHost.Item item) {
        this.item = item;
    }
}
