package app.movies;

import android.content.Context;

/**
 * A list of media of any type: a tapped row opens the details screen its type has.
 */
public class MovieAdapter {

    public final Context context;

    public MovieAdapter(Context context) {
        this.context = context;
    }

    /** A row of the list. */
    /** A movie row under the name the settings prompt reads. */
    public static class MovieViewHolder extends ItemViewHolder {

        public MovieViewHolder(MovieAdapter outer) {
            super(outer);
        }
    }

    public static class ItemViewHolder {

        public final MovieAdapter this$0;

        public ItemViewHolder(MovieAdapter outer) {
            this.this$0 = outer;
        }
    }
}
