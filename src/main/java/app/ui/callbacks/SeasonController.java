package app.ui.callbacks;

/**
 * A season of an episode list: its episodes' links play on their host.
 */
public class SeasonController {

    public final DownloadHandler.DownloadHost host;
    /** The host under the names the stream rows read. */
    public final DownloadHandler.DownloadHost listener;
    public final DownloadHandler.DownloadHost holder;

    public SeasonController(DownloadHandler.DownloadHost host) {
        this.host = host;
        this.listener = host;
        this.holder = host;
    }
}
