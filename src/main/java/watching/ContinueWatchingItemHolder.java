package watching;

/**
 * A continue-watching entry's stream choice: the episodes observer of its row, whose source sheet
 * reads the row's adapter.
 */
public class ContinueWatchingItemHolder extends related.RelatedAdapter.ViewHolder.EpisodesObserver {

    public final ContinueWatchingAdapter.ContinueWatchingHolder row;
    /** The row under the name the source dialog reads. */
    public final ContinueWatchingAdapter.ContinueWatchingHolder enclosing;

    public ContinueWatchingItemHolder(ContinueWatchingAdapter.ContinueWatchingHolder row) {
        super(row);
        this.row = row;
        this.enclosing = row;
    }
}
