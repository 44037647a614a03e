package app.ui.handlers;

/**
 * Gates an item of a stream list behind a rewarded ad.
 */
public class RewardedAdManager {

    /** The ad-unlocked item; its callbacks reach it under its other names too. */
    public static class RewardedLoader extends AdHost.AdCallbacks {

        public RewardedLoader(AdManager outer) {
            super(outer);
        }

        /** The ad before the movie's stream has ended: the stream at url plays. */
        public void playStream(media.MediaItem2 movie, String url, int episode) {
            util.PlaybackUtils.startPlayer(outer.context, movie, url, episode);
        }
    }
}
