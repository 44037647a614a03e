/*
 * Load callback for an AdMob interstitial that stores the loaded ad on the loader's manager, where
 * code holding that manager can read it later. Only a successful load is handled here, and this
 * callback shows nothing itself.
 */
package interstitials;

import android.content.Context;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * AdMob's interstitial before an episode: the loaded ad is kept for the player to show.
 */
public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final InterstitialManager.InterstitialLoader loader;
    public final Context context;
    public final media.Episode episode;
    public final int index;

    public AdMobInterstitialLoadCallback(InterstitialManager.InterstitialLoader loader, Context context, media.Episode episode, int index) {
        this.loader = loader;
        this.context = context;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        loader.manager.interstitialAd = ad;
    }
}
