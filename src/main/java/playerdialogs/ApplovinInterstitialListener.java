/*
 * An AppLovin MAX listener that reaches the report holder through the item holder's owner. Only
 * onAdHidden acts, by starting the player with the stored media. Every other callback is empty,
 * including load and display failures, so if the ad never shows and hides, this listener never
 * starts playback.
 */
package playerdialogs;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import models.Media;

/** AppLovin's interstitial in the player: once it is hidden, the next media plays. */
public final class ApplovinInterstitialListener implements MaxAdListener {

    public final ReportDialogHolder.ReportDialogItemHolder holder;
    public final Media media;

    public ApplovinInterstitialListener(ReportDialogHolder.ReportDialogItemHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    /**
     * Hiding is the only event that plays; it comes after the ad has been displayed and dismissed.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        holder.owner.playAfterAd(media);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
