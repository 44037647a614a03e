/*
 * Drives one Audience Network interstitial for an episode row. The listener shows the ad it holds
 * as soon as a load is reported, and when the user dismisses it, passes the row's type and media
 * to the holder to play. Errors, clicks and impressions do nothing, so a failed load leaves the
 * stream unstarted.
 */
package app.ui.episodes;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Audience Network's ad before an episode row's stream: shown once loaded; once closed, the stream plays.
 */
public final class FacebookAdListener implements InterstitialAdListener {

    public final episodes.EpisodeController.EpisodeControllerHolder host;
    public final InterstitialAd ad;
    public final String type;
    public final media.MediaItem3 media;

    public FacebookAdListener(episodes.EpisodeController.EpisodeControllerHolder host, InterstitialAd ad, String type, media.MediaItem3 media) {
        this.host = host;
        this.ad = ad;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        ad.show();
    }

    /**
     * Dismissal is the only event that leads to playback.
     */
    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        host.playAfterAd(type, media);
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
