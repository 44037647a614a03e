/*
 * A Facebook Audience Network listener that shows its interstitial as soon as it loads, then plays
 * the stored media when the user dismisses it. The report holder's playAfterAd starts the player.
 */
package playerdialogs;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import models.Media;

/** Facebook's interstitial in the player: shown once loaded; closing it plays the next media. */
public final class FacebookInterstitialListener implements InterstitialAdListener {

    public final ReportDialogHolder holder;
    public final InterstitialAd ad;
    public final Media media;

    public FacebookInterstitialListener(ReportDialogHolder holder, InterstitialAd ad, Media media) {
        this.holder = holder;
        this.ad = ad;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        // show() is called on the ad stored at construction, not on the Ad passed in.
        ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        holder.playAfterAd(media);
    }

    @Override
    public void onInterstitialDisplayed(Ad displayed) {
    }

    /**
     * An error here is ignored, so after a failed load the ad is not shown and nothing plays.
     */
    @Override
    public void onError(Ad failed, AdError error) {
    }

    @Override
    public void onAdClicked(Ad clicked) {
    }

    @Override
    public void onLoggingImpression(Ad logged) {
    }
}
