/*
 * Carries one episode row's loader, episode, index and context into Vungle's play callbacks. When
 * the ad ends, the loader starts the player for that episode. Errors and the other events do
 * nothing.
 */
package interstitials;

import android.content.Context;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Vungle's interstitial before an episode: once it ends, the episode plays.
 */
public final class VungleInterstitialPubListener implements PlayAdCallback {

    public final InterstitialManager.InterstitialLoader loader;
    public final media.Episode episode;
    public final int index;
    public final Context context;

    public VungleInterstitialPubListener(InterstitialManager.InterstitialLoader loader, media.Episode episode, int index, Context context) {
        this.loader = loader;
        this.episode = episode;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onAdStart(String id) {
    }

    /**
     * The one-argument onAdEnd does nothing; only the three-argument form below forwards to the
     * loader.
     */
    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean clicked) {
        // Ignores completed and clicked, so the episode starts however the ad ended.
        loader.onAdClosed(episode, index, context);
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
