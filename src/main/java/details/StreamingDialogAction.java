package details;

import watching.ContinueWatchingAdapter;

/**
 * The stream dialog of a list row; parent is the row.
 */
public class StreamingDialogAction {

    public final ContinueWatchingAdapter.ContinueWatchingHolder parent;

    public StreamingDialogAction(ContinueWatchingAdapter.ContinueWatchingHolder parent) {
        this.parent = parent;
    }
}
