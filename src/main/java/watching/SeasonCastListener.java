package watching;

/**
 * A continue-watching entry's season stream choice.
 */
public class SeasonCastListener {

    public final ContinueWatchingItemHolder holder;

    public SeasonCastListener(ContinueWatchingItemHolder holder) {
        this.holder = holder;
    }
}
