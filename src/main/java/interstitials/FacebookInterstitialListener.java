/*
 * Drives an Audience Network interstitial for one episode row. The ad is shown as soon as its load
 * completes. Dismissing it hands the episode and index to the loader, which starts the player.
 */
package interstitials;

import android.content.Context;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Audience Network's interstitial before an episode: shown once loaded; once closed, the episode plays.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {

    public final InterstitialManager.InterstitialLoader loader;
    public final InterstitialAd ad;
    public final media.Episode episode;
    public final int index;
    public final Context context;

    public FacebookInterstitialListener(InterstitialManager.InterstitialLoader loader, InterstitialAd ad, media.Episode episode, int index, Context context) {
        this.loader = loader;
        this.ad = ad;
        this.episode = episode;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        // Shows the ad held in the field; the Ad passed in is not used.
        ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        loader.onAdClosed(episode, index, context);
    }

    @Override
    public void onInterstitialDisplayed(Ad shown) {
    }

    @Override
    public void onError(Ad failed, AdError error) {
    }

    @Override
    public void onAdClicked(Ad clicked) {
    }

    @Override
    public void onLoggingImpression(Ad shown) {
    }
}
