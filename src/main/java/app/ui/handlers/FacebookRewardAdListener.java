/*
 * Drives one Facebook interstitial for a row's item. When the ad reports it has loaded, the ad
 * held in the field is shown. Its dismissal hands the item to the holder's onRewardEarned. Errors,
 * clicks, impressions and display events are ignored.
 */
package app.ui.handlers;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import catalog.CatalogItem;

/** Facebook's ad of a latest-section row: shown once loaded; closing it plays the item. */
public final class FacebookRewardAdListener implements InterstitialAdListener {

    public final MovieReviewsAdapter.MovieReviewsHolder holder;
    public final InterstitialAd ad;
    public final CatalogItem item;

    public FacebookRewardAdListener(MovieReviewsAdapter.MovieReviewsHolder holder, InterstitialAd ad, CatalogItem item) {
        this.holder = holder;
        this.ad = ad;
        this.item = item;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        // Dismissal alone earns the reward, so closing the ad at any point still plays the item.
        holder.onRewardEarned(item);
    }

    @Override
    public void onInterstitialDisplayed(Ad displayed) {
    }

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
