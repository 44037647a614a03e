/*
 * Passes a rewarded Vungle ad's reward on to a row holder. When onAdRewarded fires, the stored
 * item goes to holder.onRewardEarned. Every other callback is empty, so an error or an ad that
 * ends without a reward leaves the row unchanged.
 */
package app.ui.handlers;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import catalog.CatalogItem;

/** Vungle's rewarded ad of a latest-section row: the reward plays the item it unlocked. */
public final class VunglePlayListener implements PlayAdCallback {

    /**
     * Both are final and set at construction, so the reward always goes to the holder and item
     * given when the listener was made.
     */
    public final MovieReviewsAdapter.MovieReviewsHolder holder;
    public final CatalogItem item;

    public VunglePlayListener(MovieReviewsAdapter.MovieReviewsHolder holder, CatalogItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onAdRewarded(String placementId) {
        holder.onRewardEarned(item);
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    /**
     * Empty, so a failed ad neither unlocks the item nor reports anything to the row.
     */
    @Override
    public void onError(String placementId, VungleException exception) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }
}
