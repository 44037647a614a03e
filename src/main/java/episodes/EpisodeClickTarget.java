package episodes;

/**
 * An episode row of the player's episode list.
 */
public class EpisodeClickTarget {

    public final EpisodeController.EpisodeControllerHolder val$b;

    public EpisodeClickTarget(EpisodeController.EpisodeControllerHolder val$b) {
        this.val$b = val$b;
    }
}
