/*
 * An Appodeal interstitial callback that plays the stored media through the holder once the
 * interstitial closes.
 */
package playerdialogs;

import com.appodeal.ads.InterstitialCallbacks;

import models.Media;

/** Appodeal's interstitial in the player: once it closes, the next media plays. */
public final class AppodealInterstitialCallbacks implements InterstitialCallbacks {

    public final ReportDialogHolder holder;
    public final Media media;

    public AppodealInterstitialCallbacks(ReportDialogHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    /**
     * Closing is the only event that acts. The load, show-failure, click and expiry callbacks
     * below are empty, so if the interstitial fails to load or show, nothing plays from here.
     */
    @Override
    public void onInterstitialClosed() {
        holder.playAfterAd(media);
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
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
    public void onInterstitialExpired() {
    }
}
