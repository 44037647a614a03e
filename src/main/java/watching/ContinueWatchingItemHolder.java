package watching;

/**
 * A continue-watching entry's stream choice.
 */
public class ContinueWatchingItemHolder {

    public final ContinueWatchingAdapter.ContinueWatchingHolder this$1;
    /** The row under the name the source dialog reads. */
    public final ContinueWatchingAdapter.ContinueWatchingHolder enclosing;

    public ContinueWatchingItemHolder(ContinueWatchingAdapter.ContinueWatchingHolder this$1) {
        this.this$1 = this$1;
        this.enclosing = this$1;
    }
}
