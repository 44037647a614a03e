package episodes;

/**
 * An episode row's play button of the player's episode list.
 */
public class EpisodePlayTarget {

    public final EpisodeController.EpisodeControllerHolder holder;

    public EpisodePlayTarget(EpisodeController.EpisodeControllerHolder holder) {
        this.holder = holder;
    }
}
