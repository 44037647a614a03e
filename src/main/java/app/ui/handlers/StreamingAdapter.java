package app.ui.handlers;

import android.content.Context;

/**
 * A list of media rows whose taps fetch the item and open its screen;
 * MovieReviewsFragment.MovieReviewsHolder is the row created.
 */
public class StreamingAdapter {

    public final Context context;

    public StreamingAdapter(Context context) {
        this.context = context;
    }

    public abstract static class ViewHolder {

        public final StreamingAdapter outer;

        protected ViewHolder(StreamingAdapter outer) {
            this.outer = outer;
        }
    }
}
