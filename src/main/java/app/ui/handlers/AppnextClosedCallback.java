package app.ui.handlers;

import com.appnext.core.callbacks.OnAdClosed;

import catalog.CatalogItem;

/** Appnext's rewarded ad of a latest-section row has closed: the item plays. */
public final class AppnextClosedCallback implements OnAdClosed {

    public final MovieReviewsAdapter.MovieReviewsHolder holder;
    public final CatalogItem item;
    public final int kind;

    public AppnextClosedCallback(MovieReviewsAdapter.MovieReviewsHolder holder, CatalogItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        holder.onRewardEarned(item);
    }
}
