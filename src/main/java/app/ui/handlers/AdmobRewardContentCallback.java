package app.ui.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * AdMob's rewarded ad of the latest section: once shown or failed, it is dropped so it is not
 * shown twice.
 */
public final class AdmobRewardContentCallback extends FullScreenContentCallback {

    public final MovieReviewsAdapter.MovieReviewsHolder holder;

    public AdmobRewardContentCallback(MovieReviewsAdapter.MovieReviewsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.owner.admobRewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        holder.owner.admobRewardedAd = null;
    }
}
