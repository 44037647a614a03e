package app.ui.handlers;

import android.content.Context;

import media.MediaItem2;
import util.PlaybackUtils;

/**
 * The source pickers of an anime screen.
 */
public class SourceDialogs {

    /** An anime whose rewarded ad, once watched, plays its episode. */
    public static class AnimeHost {

        public final Context context;

        public AnimeHost(Context context) {
            this.context = context;
        }

        public void playAfterReward(MediaItem2 anime, int episode) {
            PlaybackUtils.startPlayer(context, anime, null, episode);
        }

        public void grantReward(MediaItem2 anime, int episode) {
            playAfterReward(anime, episode);
        }

        /** Class-init marker that the dialogs read. */
        public static int INIT_MARKER;

        /** Plays link, the picked stream of the anime's episode. */
        public void playStream(MediaItem2 anime, String link, int episode) {
            PlaybackUtils.startPlayer(context, anime, link, episode);
        }
    }
}
