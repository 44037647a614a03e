package app.ui.handlers;

import android.content.Context;

import media.MediaItem2;

/**
 * A list of series and animes whose rows play a picked stream link.
 */
public class StreamAdapter extends EpisodeHandlers {

    public StreamAdapter(Context context) {
        super(context);
    }

    /** A row; its list under the name the stream dialogs read (fragment). */
    public static class AdCallbacks extends EpisodeHandlers.EpisodeClickHandler {

        public final StreamAdapter fragment;

        public AdCallbacks(StreamAdapter fragment) {
            super(fragment);
            this.fragment = fragment;
        }

        /** Plays url, the link picked for media, in the app's player. */
        public static void startStream(AdCallbacks row, MediaItem2 media, String url) {
            playLink(row, media, url);
        }
    }
}
