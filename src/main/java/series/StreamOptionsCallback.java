package series;

/**
 * An episode's stream choice in an anime's episode list.
 */
public class StreamOptionsCallback {

    public final app.ui.click.EpisodeListController.EpisodeAdapter adapter;

    public StreamOptionsCallback(app.ui.click.EpisodeListController.EpisodeAdapter adapter) {
        this.adapter = adapter;
    }
}
