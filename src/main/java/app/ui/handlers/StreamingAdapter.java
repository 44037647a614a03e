package app.ui.handlers;

import android.content.Context;

/**
 * A list of media rows whose taps fetch the item and open its screen;
 * MovieReviewsFragment.MovieReviewsHolder is the row created.
 */
public class StreamingAdapter {

    public final Context context;
    /** The settings manager the rows' stream choices read. */
    public final settings.AnimeStatusHelper statusHelper;

    public StreamingAdapter(Context context) {
        this.context = context;
        statusHelper = di.Injector.getSettingsManager(context);
    }

    /** A streaming row. */
    public static class StreamingHolder extends ViewHolder {

        public StreamingHolder(StreamingAdapter outer) {
            super(outer);
        }

        /** The row's stream choice: the picked link plays. */
        public static class StreamingDialogAction {

            public final StreamingHolder holder;

            public StreamingDialogAction(StreamingHolder holder) {
                this.holder = holder;
            }
        }
    }

    public abstract static class ViewHolder {

        public final StreamingAdapter outer;

        protected ViewHolder(StreamingAdapter outer) {
            this.outer = outer;
        }
    }
}
