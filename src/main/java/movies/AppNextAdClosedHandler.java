/*
 * Starts a movie's stream through the rewarded-ad loader once Appnext's ad closes. The loader,
 * stream URL, movie and index are captured at construction and passed unchanged to playStream.
 */
package movies;

import app.ui.handlers.RewardedAdManager;
import com.appnext.core.callbacks.OnAdClosed;
import media.MediaItem2;

/**
 * Appnext's rewarded ad before a movie's stream: once closed, the stream plays.
 */
public final class AppNextAdClosedHandler implements OnAdClosed {

    public final RewardedAdManager.RewardedLoader loader;
    public final String streamUrl;
    public final MediaItem2 movie;
    public final int index;

    public AppNextAdClosedHandler(RewardedAdManager.RewardedLoader loader, String streamUrl, MediaItem2 movie, int index) {
        this.loader = loader;
        this.streamUrl = streamUrl;
        this.movie = movie;
        this.index = index;
    }

    @Override
    public void onAdClosed() {
        // Plays on every close, because this callback carries no sign of whether the ad was
        // watched through.
        loader.playStream(movie, streamUrl, index);
    }
}
