/*
 * Bridges Appodeal's interstitial events to one episode row. The holder keeps the row's loader,
 * context, episode and list index. Only the close event acts: it passes them back to the loader,
 * which starts the player.
 */
package interstitials;

import android.content.Context;
import com.appodeal.ads.InterstitialCallbacks;

/**
 * Appodeal's interstitial before an episode: once closed, the episode plays.
 */
public final class AppodealInterstitialCallback implements InterstitialCallbacks {

    public final InterstitialManager.InterstitialLoader loader;
    public final Context context;
    public final media.Episode episode;
    public final int index;

    public AppodealInterstitialCallback(InterstitialManager.InterstitialLoader loader, Context context, media.Episode episode, int index) {
        this.loader = loader;
        this.context = context;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onInterstitialLoaded(boolean precache) {
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        // A failed load or show reaches only the empty callbacks above. In that case this call
        // never happens, and the episode does not start from here.
        loader.onAdClosed(episode, index, context);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
