package movies;

import android.content.Context;

import di.Injector;
import media.MediaItem2;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * A movie's streams list on its details screen.
 */
public class MovieStreamsAdapter {

    public final Context context;
    public final AnimeStatusHelper settingsManager;

    public MovieStreamsAdapter(Context context) {
        this.context = context;
        settingsManager = Injector.getSettingsManager(context);
    }

    /** A stream row of the list. */
    public static class StreamViewHolder {

        public final MovieStreamsAdapter outer;

        public StreamViewHolder(MovieStreamsAdapter outer) {
            this.outer = outer;
        }

        /** Plays url, a stream of the movie, in the app's player. */
        public static void openStream(StreamViewHolder holder, MediaItem2 movie, String url) {
            PlaybackUtils.startPlayer(holder.outer.context, movie, url, -1);
        }
    }
}
