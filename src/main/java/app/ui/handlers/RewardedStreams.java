package app.ui.handlers;

import media.MediaItem2;

/**
 * Holds the ad-unlocked item under the name the AdMob reward callback uses;
 * RewardedAdManager.RewardedLoader is the one created.
 */
public class RewardedStreams {

    public abstract static class AdCallbacks extends InterstitialLauncher.AdCallbacks {

        /** Class-init marker that the ad callbacks read. */
        public static int INIT_MARKER;

        protected AdCallbacks(AdManager outer) {
            super(outer);
        }

        public void loadSerieStream(MediaItem2 serie, int episode) {
            playSerie(serie, episode);
        }

        public void loadMovieStream(MediaItem2 movie) {
            playMovie(movie);
        }
    }
}
