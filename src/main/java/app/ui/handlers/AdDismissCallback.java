package app.ui.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the holder's rewarded ad once it has been dismissed or has failed to show, so the same
 * ad is not reused. Only a dismissal loads a replacement.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final MixedMediaAdapter.ViewHolder holder;

    public AdDismissCallback(MixedMediaAdapter.ViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        holder.outer.rewardedAd = null;
        holder.reloadInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        holder.outer.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
