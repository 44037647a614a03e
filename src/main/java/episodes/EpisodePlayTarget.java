package episodes;

/**
 * An episode row's play button of the player's episode list.
 */
public class EpisodePlayTarget {

    public final EpisodeController.EpisodeControllerHolder this$1;

    public EpisodePlayTarget(EpisodeController.EpisodeControllerHolder this$1) {
        this.this$1 = this$1;
    }
}
