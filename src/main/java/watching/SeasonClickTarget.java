package watching;

/**
 * A season picked in a continue-watching row.
 */
public class SeasonClickTarget {

    public final ContinueWatchingAdapter.ContinueWatchingHolder this$1;

    public SeasonClickTarget(ContinueWatchingAdapter.ContinueWatchingHolder row) {
        this$1 = row;
    }
}
