/*
 * Listener for an AppLovin interstitial shown before an episode; it carries the episode, its index
 * and a context so that, once the ad is hidden, the loader can go on to that episode.
 */
package interstitials;

import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * AppLovin's interstitial before an episode: once hidden, the episode plays.
 */
public final class AppLovinInterstitialListener implements MaxAdListener {

    public final InterstitialManager.InterstitialLoader loader;
    public final media.Episode episode;
    public final int index;
    public final Context context;

    public AppLovinInterstitialListener(InterstitialManager.InterstitialLoader loader, media.Episode episode, int index, Context context) {
        this.loader = loader;
        this.episode = episode;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Hiding is the only event acted on; a failed load or display reaches no code here, so
        // onAdClosed runs only from this hide event.
        loader.onAdClosed(episode, index, context);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
