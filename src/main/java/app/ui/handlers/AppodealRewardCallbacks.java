/*
 * Receives Appodeal's rewarded-video events for one row and its item. Only a finished video acts:
 * it hands the item to the holder's onRewardEarned. Every other event is ignored.
 */
package app.ui.handlers;

import com.appodeal.ads.RewardedVideoCallbacks;

import catalog.CatalogItem;

/** Appodeal's rewarded video of a latest-section row: a finished video plays the item. */
public final class AppodealRewardCallbacks implements RewardedVideoCallbacks {

    public final MovieReviewsAdapter.MovieReviewsHolder holder;
    public final CatalogItem item;

    public AppodealRewardCallbacks(MovieReviewsAdapter.MovieReviewsHolder holder, CatalogItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        // Neither amount nor currency is checked, so any finished video unlocks the item whatever
        // reward Appodeal reports.
        holder.onRewardEarned(item);
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
