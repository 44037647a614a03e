/*
 * Bridges IronSource's rewarded-video callbacks to a row of the latest section. Only the reward
 * callback acts: it hands the stored item to the row's holder, which starts the player on it.
 * Opening, closing, availability, start, end, show failure and click are ignored, so a failed or
 * skipped ad plays nothing.
 */
package app.ui.handlers;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import catalog.CatalogItem;

/**
 * IronSource's rewarded ad of a latest-section row: only a granted reward plays the item.
 */
public final class IronSourceRewardListener implements RewardedVideoListener {

    public final MovieReviewsAdapter.MovieReviewsHolder holder;
    public final CatalogItem item;

    public IronSourceRewardListener(MovieReviewsAdapter.MovieReviewsHolder holder, CatalogItem item) {
        this.holder = holder;
        this.item = item;
    }
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {

    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        
        // The placement is not read, so any granted reward plays the same stored item.
        holder.onRewardEarned(item);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }
}
