/*
 * Listens to an AppLovin MAX rewarded ad for one latest-section row. When the user is rewarded, it
 * passes the stored catalog item to the holder's reward handler. Every other event is ignored,
 * including a load failure, a display failure and a hide before the reward.
 */
package app.ui.handlers;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import catalog.CatalogItem;

/**
 * AppLovin's rewarded ad of a latest-section row: the ad is shown once loaded, and the reward
 * plays the item it unlocked.
 */
public final class ApplovinRewardListener implements MaxRewardedAdListener {

    public final MovieReviewsAdapter.MovieReviewsHolder holder;
    public final CatalogItem item;

    public ApplovinRewardListener(MovieReviewsAdapter.MovieReviewsHolder holder, CatalogItem item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * The reward's amount and label are not read.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        holder.onRewardEarned(item);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    /**
     * Loading triggers nothing here, so this listener never shows the ad itself.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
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
