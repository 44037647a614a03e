package resume;

import watching.ContinueWatchingAdapter;

/** A continue-watching entry's player sheet for a media: the picked link plays it. */
public class MediaStreamAction {

    public final ContinueWatchingAdapter.ContinueWatchingHolder.SeasonClickTarget parent;

    public MediaStreamAction(ContinueWatchingAdapter.ContinueWatchingHolder.SeasonClickTarget parent) {
        this.parent = parent;
    }
}
