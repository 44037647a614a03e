package app.ui.handlers;

import media.MediaItem2;

/**
 * Holds the ad-unlocked item under the name the Appnext callback uses;
 * RewardedAdManager.RewardedLoader is the one created.
 */
public class AdHost {

    public abstract static class AdCallbacks extends RewardedStreams.AdCallbacks {

        protected AdCallbacks(AdManager outer) {
            super(outer);
        }

        public void openEpisode(MediaItem2 serie, int episode) {
            playSerie(serie, episode);
        }

        public void openMovie(MediaItem2 movie) {
            playMovie(movie);
        }
    }
}
