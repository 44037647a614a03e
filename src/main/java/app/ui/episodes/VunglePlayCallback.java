/*
 * Receives Vungle's play events for one episode row and starts the row's stream through the holder
 * when the ad ends. Only the three-argument end event plays. The one-argument end, errors, rewards
 * and the rest do nothing, so a play that errors without ending starts no stream.
 */
package app.ui.episodes;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Vungle's ad before an episode row's stream: once it ends, the stream plays.
 */
public final class VunglePlayCallback implements PlayAdCallback {

    public final episodes.EpisodeController.EpisodeControllerHolder host;
    public final String type;
    public final media.MediaItem3 media;

    public VunglePlayCallback(episodes.EpisodeController.EpisodeControllerHolder host, String type, media.MediaItem3 media) {
        this.host = host;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdEnd(String id) {
    }

    /**
     * The stream plays whether or not the ad was completed or clicked.
     */
    @Override
    public void onAdEnd(String id, boolean completed, boolean clicked) {
        host.playAfterAd(type, media);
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
