package app.ui.handlers;

import android.content.Context;

import media.MediaItem2;
import util.PlaybackUtils;

/**
 * An episode list whose rows play their episodes.
 */
public class EpisodeHandlers {

    public final Context context;

    public EpisodeHandlers(Context context) {
        this.context = context;
    }

    /** An episode row. */
    public static class EpisodeClickHandler {

        public final EpisodeHandlers outer;

        public EpisodeClickHandler(EpisodeHandlers outer) {
            this.outer = outer;
        }

        /** Plays url, the link picked for media, in the app's player. */
        public static void playLink(EpisodeClickHandler handler, MediaItem2 media, String url) {
            PlaybackUtils.startPlayer(handler.outer.context, media, url, -1);
        }
    }
}
