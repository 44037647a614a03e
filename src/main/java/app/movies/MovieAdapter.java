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

    /** A movie row under the name the settings prompt reads. */
    public static class MovieViewHolder extends ItemViewHolder {

        public MovieViewHolder(MovieAdapter outer) {
            super(outer);
        }
    }

    /** A row of the list. */
    public static class ItemViewHolder {

        public final MovieAdapter adapter;

        public ItemViewHolder(MovieAdapter outer) {
            this.adapter = outer;
        }
    }
}
