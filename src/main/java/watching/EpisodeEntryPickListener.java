/*
 * Holds the continue-watching entry's stream choice, set once at construction, for an episode
 * pick.
 */
package watching;

/**
 * A continue-watching entry's episode choice.
 */
public class EpisodeEntryPickListener {

    public final ContinueWatchingItemHolder holder;

    public EpisodeEntryPickListener(ContinueWatchingItemHolder holder) {
        this.holder = holder;
    }
}
