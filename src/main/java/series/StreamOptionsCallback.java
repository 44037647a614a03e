package series;

/**
 * An episode's stream choice in an anime's episode list.
 */
public class StreamOptionsCallback {

    public final app.ui.click.EpisodeListController.EpisodeAdapter this$1;

    public StreamOptionsCallback(app.ui.click.EpisodeListController.EpisodeAdapter this$1) {
        this.this$1 = this$1;
    }
}
