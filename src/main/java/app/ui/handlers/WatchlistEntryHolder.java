package app.ui.handlers;

/**
 * A holder of the app: a pending watchlist entry and the store it is removed from.
 */
public class WatchlistEntryHolder {

    /** Where the entry is removed from. */
    public interface Store {
        void remove(Object entry);
    }

    public Store entryStore;
    public app.model.MediaQueue pendingEntry;

    /** A row of the holder. */
    public static class Row {

        public final WatchlistEntryHolder holder;

        public Row(WatchlistEntryHolder outer) {
            holder = outer;
        }
    }
}
