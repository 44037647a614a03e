package app.ui.handlers;

import android.content.Context;

/**
 * A list of media rows whose taps fetch the item and open its screen;
 * MovieReviewsAdapter.MovieReviewsHolder is the row created.
 */
public class StreamingAdapter {

    public final Context context;
    /** The settings manager the rows' stream choices read. */
    public final settings.AnimeStatusHelper statusHelper;
    /** The same settings manager, under the name the source observers read. */
    public final settings.AnimeStatusHelper settingsManager;
    /** The stream id of the source last started. */
    public String streamId;

    public StreamingAdapter(Context context) {
        this.context = context;
        statusHelper = di.Injector.getSettingsManager(context);
        settingsManager = statusHelper;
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

        /** Plays the source's link in the app's player. */
        public static void playStream(ViewHolder holder, media.MediaItem2 source, String link) {
            util.PlaybackUtils.openMediaLink(holder.outer.context, link, source, holder.outer.settingsManager);
        }

        /** Plays the link of the source's first episode in the app's player. */
        public static void playResolvedStream(ViewHolder holder, media.MediaItem2 source, String link) {
            playStream(holder, source, link);
        }

        /** Loads the link on the connected cast device. */
        public static void castStream(ViewHolder holder, media.MediaItem2 source, String link) {
            androidx.appcompat.widget.CastHelpers.currentSession(holder.outer.context).getRemoteMediaClient()
                    .load(new com.google.android.gms.cast.MediaInfo.Builder(link).build());
        }
    }
}
