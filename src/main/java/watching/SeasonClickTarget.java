package watching;

/**
 * A season picked in a continue-watching row (the row's stream choice under this name).
 */
public class SeasonClickTarget extends ContinueWatchingItemHolder {

    public SeasonClickTarget(ContinueWatchingAdapter.ContinueWatchingHolder row) {
        super(row);
    }
}
