/*
 * Plays a movie's stream through the rewarded-ad loader when a Vungle ad ends. Only the
 * three-argument onAdEnd acts. onAdRewarded, errors and the other events are ignored, so an ad
 * that errors never starts the stream.
 */
package movies;

import app.ui.handlers.RewardedAdManager;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;
import media.MediaItem2;

/**
 * Vungle's rewarded ad before a movie's stream: once it ends, the stream plays.
 */
public final class VunglePubListener implements PlayAdCallback {

    /**
     * Handed unchanged to playStream when the ad ends.
     */
    public final RewardedAdManager.RewardedLoader loader;
    public final String streamUrl;
    public final MediaItem2 movie;
    public final int index;

    public VunglePubListener(RewardedAdManager.RewardedLoader loader, String streamUrl, MediaItem2 movie, int index) {
        this.loader = loader;
        this.streamUrl = streamUrl;
        this.movie = movie;
        this.index = index;
    }

    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean clicked) {
        // Runs whatever completed and clicked hold, so an ad that ends before completion still
        // plays the stream.
        loader.playStream(movie, streamUrl, index);
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void creativeId(String id) {
    }

    @Override
    public void onAdViewed(String id) {
    }

    @Override
    public void onError(String id, VungleException e) {
    }

    @Override
    public void onAdRewarded(String id) {
    }
}
