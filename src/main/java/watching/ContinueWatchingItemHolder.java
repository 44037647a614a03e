package watching;

/**
 * A continue-watching entry's stream choice: the episodes observer of its row, whose source sheet
 * reads the row's adapter.
 */
public class ContinueWatchingItemHolder extends related.RelatedAdapter.ViewHolder.EpisodesObserver {

    public final ContinueWatchingAdapter.ContinueWatchingHolder this$1;
    /** The row under the name the source dialog reads. */
    public final ContinueWatchingAdapter.ContinueWatchingHolder enclosing;

    public ContinueWatchingItemHolder(ContinueWatchingAdapter.ContinueWatchingHolder this$1) {
        super(this$1);
        this.this$1 = this$1;
        this.enclosing = this$1;
    }
}
