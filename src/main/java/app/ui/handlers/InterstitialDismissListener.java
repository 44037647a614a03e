package app.ui.handlers;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import media.MediaItem2;

/**
 * Shows the interstitial as soon as it loads and opens the stream at position once the ad is
 * closed, or at once when the ad fails to load.
 */
public final class InterstitialDismissListener implements InterstitialAdListener {
    public final StreamsAdapter.ViewHolder holder;
    public final InterstitialAd interstitialAd;
    public final MediaItem2 stream;
    public final int position;

    public InterstitialDismissListener(StreamsAdapter.ViewHolder holder, InterstitialAd interstitialAd,
            MediaItem2 stream, int position) {
        this.holder = holder;
        this.interstitialAd = interstitialAd;
        this.stream = stream;
        this.position = position;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        holder.openStream(stream, position);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        holder.openStream(stream, position);
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
