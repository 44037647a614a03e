/*
 * Plays the media through the holder's playAfterAd as soon as AdMob reports that an interstitial
 * has loaded. The loaded InterstitialAd passed in is not used by this callback.
 */
package playerdialogs;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import models.Media;
import util.PlaybackUtils;

/** AdMob's interstitial in the player: once it has run, the next media plays. */
public final class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final ReportDialogHolder holder;
    public final Media media;

    public AdmobInterstitialLoadCallback(ReportDialogHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        holder.playAfterAd(media);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // String.valueOf turns the LoadAdError into text for the message. After a failed load,
        // nothing plays from this callback; only the error is shown.
        PlaybackUtils.showAdError(holder.context, String.valueOf(error));
    }
}
