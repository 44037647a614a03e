/*
 * Drives an Audience Network interstitial on the serie screen. The ad is shown as soon as it
 * loads, and when the user closes it the activity resumes with the section and serie captured
 * here. Errors, clicks, displays and impressions are ignored, so only a dismissal moves the screen
 * on.
 */
package app.ui.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import media.EpisodeSection;
import media.MediaItem3;

/**
 * The serie screen's Audience Network ad: shown once loaded; once dismissed, the locked episode
 * plays.
 */
public final class FacebookAdListener implements InterstitialAdListener {

    public final SerieDetailsActivity activity;
    public final InterstitialAd ad;
    public final EpisodeSection section;
    public final MediaItem3 serie;

    public FacebookAdListener(SerieDetailsActivity activity, InterstitialAd ad, EpisodeSection section, MediaItem3 serie) {
        this.activity = activity;
        this.ad = ad;
        this.section = section;
        this.serie = serie;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        // The held ad is shown from inside its own load callback, so the caller only needs to
        // start loading.
        ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        // This runs when the user closes the ad, not when it appears, so the episode starts only
        // after the ad is gone.
        activity.resumeAfterAd(section, serie);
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
