package ze;

import android.content.Context;

import repository.MediaRepository;

/**
 * My List: a row's delete asks, then takes the item off the list.
 */
public class ListCleaner {

    public final Context context;
    public final MediaRepository repository;

    public ListCleaner(Context context, MediaRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    /** A row of the list. */
    public static class Holder {

        /** Class-init marker that the click dispatchers read. */
        public static int FLAG;

        public final ListCleaner outer;

        public Holder(ListCleaner outer) {
            this.outer = outer;
        }
    }
}
