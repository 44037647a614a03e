package watching;

/**
 * A continue-watching entry's stream choice.
 */
public class ContinueWatchingItemHolder {

    public final ContinueWatchingAdapter.ContinueWatchingHolder this$1;

    public ContinueWatchingItemHolder(ContinueWatchingAdapter.ContinueWatchingHolder this$1) {
        this.this$1 = this$1;
    }
}
