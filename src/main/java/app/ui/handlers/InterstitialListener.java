/*
 * Sends the chosen media to one of four open methods on a MixedMediaAdapter holder, chosen by the
 * type string, once the interstitial is over. A load failure goes down the dismissal path, so one
 * switch picks the destination in both cases.
 */
package app.ui.handlers;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import media.MediaItem3;

/**
 * Shows the interstitial as soon as it loads and opens the chosen media once the ad is closed, or
 * at once when the ad fails to load.
 */
public final class InterstitialListener implements InterstitialAdListener {
    public final MixedMediaAdapter.ViewHolder holder;
    public final InterstitialAd interstitialAd;
    public final String type;
    public final MediaItem3 media;

    public InterstitialListener(MixedMediaAdapter.ViewHolder holder, InterstitialAd interstitialAd, String type,
            MediaItem3 media) {
        this.holder = holder;
        this.interstitialAd = interstitialAd;
        this.type = type;
        this.media = media;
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
        // Treating a load error as a dismissal lets the user reach the media even when no ad can
        // be shown.
        onInterstitialDismissed(ad);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // type must be one of the four literals below; a null type throws NullPointerException
        // from the string switch.
        switch (type) {
            case "streaming":
                holder.openStreaming(media);
                break;
            case "anime":
                holder.openAnime(media);
                break;
            case "movie":
                holder.openMovie(media);
                break;
            case "serie":
                holder.openSerie(media);
                break;
            default:
                // Any other string throws here, from inside the ad callback, so the media does not
                // open.
                throw new IllegalStateException("Unexpected value: " + this.type);
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
