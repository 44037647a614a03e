package episodes;

/**
 * An episode row's menu of the player's episode list.
 */
public class EpisodeMenuTarget extends EpisodeController.EpisodeControllerHolder.EpisodeLinkTarget {

    public final EpisodeController.EpisodeControllerHolder holder;

    public EpisodeMenuTarget(EpisodeController.EpisodeControllerHolder holder) {
        super(holder);
        this.holder = holder;
    }
}
