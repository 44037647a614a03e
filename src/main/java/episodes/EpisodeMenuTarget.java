package episodes;

/**
 * An episode row's menu of the player's episode list.
 */
public class EpisodeMenuTarget extends EpisodeController.EpisodeControllerHolder.EpisodeLinkTarget {

    public final EpisodeController.EpisodeControllerHolder val$b;

    public EpisodeMenuTarget(EpisodeController.EpisodeControllerHolder val$b) {
        super(val$b);
        this.val$b = val$b;
    }
}
