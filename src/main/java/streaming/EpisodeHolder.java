package streaming;

/**
 * A streaming row's episode choice, reached through its action.
 */
public class EpisodeHolder {

    public final ShareHolder.Action action;

    public EpisodeHolder(ShareHolder.Action action) {
        this.action = action;
    }
}
