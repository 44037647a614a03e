package resume;

import watching.ContinueWatchingAdapter;

/** A continue-watching entry's player sheet for an episode: the picked link plays the episode. */
public class EpisodeStreamAction {

    public final ContinueWatchingAdapter.ContinueWatchingHolder.SeasonClickTarget parent;

    public EpisodeStreamAction(ContinueWatchingAdapter.ContinueWatchingHolder.SeasonClickTarget parent) {
        this.parent = parent;
    }
}
