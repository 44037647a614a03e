package episodes;

/**
 * An episode row of the player's episode list (EpisodeControllerHolder.EpisodeClickTarget under
 * this name).
 */
public class EpisodeClickTarget extends EpisodeController.EpisodeControllerHolder.EpisodeClickTarget {

    public final EpisodeController.EpisodeControllerHolder val$b;
    /** The row under the name the quality list reads. */
    public final EpisodeController.EpisodeControllerHolder holder;

    public EpisodeClickTarget(EpisodeController.EpisodeControllerHolder val$b) {
        super(val$b);
        this.val$b = val$b;
        this.holder = val$b;
    }
}
