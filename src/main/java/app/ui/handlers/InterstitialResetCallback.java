/*
 * Clears the StreamsAdapter's stored interstitial once a full-screen ad has closed or failed to
 * show, so the same ad object is not shown again; only a dismissal asks the holder to load a new
 * one.
 */
package app.ui.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialResetCallback extends FullScreenContentCallback {
    public final StreamsAdapter.ViewHolder holder;

    public InterstitialResetCallback(StreamsAdapter.ViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        holder.outer.interstitialAd = null;
        holder.reloadInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        holder.outer.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
