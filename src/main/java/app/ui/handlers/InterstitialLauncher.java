package app.ui.handlers;

import media.MediaItem2;

/**
 * Holds the ad-unlocked item under the name the Audience Network callback uses;
 * RewardedAdManager.RewardedLoader is the one created.
 */
public class InterstitialLauncher {

    public abstract static class AdCallbacks extends AdManager.AdCallbacks {

        protected AdCallbacks(AdManager outer) {
            super(outer);
        }

        public void onSerieDismissed(MediaItem2 serie, int episode) {
            playSerie(serie, episode);
        }

        public void onMovieDismissed(MediaItem2 movie) {
            playMovie(movie);
        }
    }
}
