package app.ui.handlers;

import media.MediaItem3;

/**
 * Holds the details screen's media row under the name the rewarded-ad callbacks use;
 * DetailsFragment.DetailsCallbacks is the one created.
 */
public class PaymentMethodsHolder {

    /** A media row that a rewarded ad unlocks: once rewarded, it opens the media's screen. */
    public abstract static class EpisodeAdapter extends MixedMediaAdapter.ViewHolder {

        /** Class-init marker that the ad callbacks read. */
        public static int statusCode;

        protected EpisodeAdapter(DetailsFragment outer) {
            super(outer);
        }

        public void playStreaming(MediaItem3 media) {
            openStreaming(media);
        }

        public void playAnime(MediaItem3 media) {
            openAnime(media);
        }

        public void playMovie(MediaItem3 media) {
            openMovie(media);
        }

        public void playSerie(MediaItem3 media) {
            openSerie(media);
        }
    }
}
