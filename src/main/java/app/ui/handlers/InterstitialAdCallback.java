/*
 * Handles an interstitial ad by showing it as soon as it loads. When the ad is dismissed or fails
 * to load, control returns to the owner: a series goes to onSerieDismissed with its position, and
 * anything else goes to onMovieDismissed.
 */
package app.ui.handlers;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import media.MediaItem2;

public final class InterstitialAdCallback implements InterstitialAdListener {
    public final InterstitialLauncher.AdCallbacks owner;
    public final InterstitialAd ad;
    public final String type;
    public final MediaItem2 target;
    public final int position;

    public InterstitialAdCallback(InterstitialLauncher.AdCallbacks owner, InterstitialAd ad, String type, MediaItem2 target, int position) {
        this.owner = owner;
        this.ad = ad;
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Only the exact string "serie" counts as a series; any other type, including other
        // casing, takes the movie path.
        if (type.equals("serie")) {
            owner.onSerieDismissed(target, position);
        } else {
            owner.onMovieDismissed(target);
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the stored ad rather than the callback parameter, so this is the instance the
        // listener was built for.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    /**
     * A load error resumes the flow as a dismissal does, so the item still plays.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        onInterstitialDismissed(ad);
    }
}
