package app.ui.callbacks;

/**
 * A season of an episode list: its episodes' links play on their host.
 */
public class SeasonController {

    public final DownloadHandler.DownloadHost host;

    public SeasonController(DownloadHandler.DownloadHost host) {
        this.host = host;
    }
}
