/*
 * Starts the player with the stored media once Appnext's interstitial closes, going through the
 * item holder's owner. Closing is the only event this callback receives.
 */
package playerdialogs;

import com.appnext.core.callbacks.OnAdClosed;

import models.Media;

/** Appnext's interstitial in the player has closed: the next media plays. */
public final class AppnextInterstitialClosedCallback implements OnAdClosed {

    public final ReportDialogHolder.ReportDialogItemHolder holder;
    public final Media media;

    public AppnextInterstitialClosedCallback(ReportDialogHolder.ReportDialogItemHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdClosed() {
        holder.owner.playAfterAd(media);
    }
}
