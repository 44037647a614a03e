package resume;

import watching.ContinueWatchingAdapter;

/** A continue-watching entry's player sheet for a shared media: the picked link opens it. */
public class ShareHandler {

    public final ContinueWatchingAdapter.ContinueWatchingHolder.SeasonClickTarget parent;

    public ShareHandler(ContinueWatchingAdapter.ContinueWatchingHolder.SeasonClickTarget parent) {
        this.parent = parent;
    }
}
