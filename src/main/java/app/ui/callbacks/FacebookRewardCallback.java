/*
 * Drives an Audience Network interstitial on the episode screen. The ad is shown the moment it
 * loads, and closing it makes the activity continue with the captured episode. Every other
 * callback is empty, so a load error or a click never calls the activity.
 */
package app.ui.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;

import media.MediaItem;

/**
 * The episode screen's Audience Network ad: shown once loaded; once closed, the episode plays.
 */
public final class FacebookRewardCallback implements InterstitialAdListener {

    public final EpisodeDetailsActivity activity;
    public final InterstitialAd ad;
    public final MediaItem episode;

    public FacebookRewardCallback(EpisodeDetailsActivity activity, InterstitialAd ad, MediaItem episode) {
        this.activity = activity;
        this.ad = ad;
        this.episode = episode;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        // Showing from the load callback means no separate show call is needed once loading
        // finishes.
        ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        // The episode continues only after the user closes the ad, not when it is first displayed.
        activity.continueAfterAd(episode);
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
