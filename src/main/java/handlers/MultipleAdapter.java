package handlers;

import android.content.Context;

/**
 * A list of movies; a row opens its movie.
 */
public class MultipleAdapter {

    public final Context context;

    public MultipleAdapter(Context context) {
        this.context = context;
    }

    public static class MultipleViewHolder {

        public final MultipleAdapter adapter;

        public MultipleViewHolder(MultipleAdapter outer) {
            this.adapter = outer;
        }
    }
}
