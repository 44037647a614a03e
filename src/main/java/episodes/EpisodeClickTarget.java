package episodes;

/**
 * An episode row of the player's episode list (EpisodeControllerHolder.EpisodeClickTarget under
 * this name).
 */
public class EpisodeClickTarget extends EpisodeController.EpisodeControllerHolder.EpisodeClickTarget {

    /** The row's holder in the episode list. */
    public final EpisodeController.EpisodeControllerHolder holder;

    public EpisodeClickTarget(EpisodeController.EpisodeControllerHolder holder) {
        super(holder);
        this.holder = holder;
    }
}
