package ze;

import android.content.Context;

import repository.MediaRepository;

/**
 * The watching history list: a row's delete asks, then takes the item off the history.
 */
public class HistoryRemover {

    public final Context context;
    public final MediaRepository repository;

    public HistoryRemover(Context context, MediaRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    /** A row of the history. */
    public static class Holder {

        /** Class-init marker that the click dispatchers read. */
        public static int FLAG;

        public final HistoryRemover outer;

        public Holder(HistoryRemover outer) {
            this.outer = outer;
        }
    }
}
