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

        public final MultipleAdapter this$0;

        public MultipleViewHolder(MultipleAdapter outer) {
            this.this$0 = outer;
        }
    }
}
