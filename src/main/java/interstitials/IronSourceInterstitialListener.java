/*
 * Holds one episode row's loader, episode, index and context for IronSource's LevelPlay
 * interstitial callbacks. Of all the callbacks, only the close event acts: it hands the stored
 * values to the loader, which starts the player at that index.
 */
package interstitials;

import android.content.Context;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * IronSource's interstitial before an episode: once closed, the episode plays.
 */
public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {

    public final InterstitialManager.InterstitialLoader loader;
    public final media.Episode episode;
    public final int index;
    public final Context context;

    public IronSourceInterstitialListener(InterstitialManager.InterstitialLoader loader, media.Episode episode, int index, Context context) {
        this.loader = loader;
        this.episode = episode;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onAdReady(AdInfo info) {
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onAdOpened(AdInfo info) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo info) {
    }

    /**
     * A failed show never reaches onAdClosed, so in that case no episode plays from this listener.
     */
    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo info) {
    }

    @Override
    public void onAdClicked(AdInfo info) {
    }

    @Override
    public void onAdClosed(AdInfo info) {
        // Runs on every close, whether or not the ad was clicked first.
        loader.onAdClosed(episode, index, context);
    }
}
