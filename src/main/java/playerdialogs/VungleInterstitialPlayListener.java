/*
 * A Vungle play callback that reaches the report holder through the item holder's owner and plays
 * the stored media when the ad ends. Most of the remaining callbacks are empty.
 */
package playerdialogs;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import models.Media;

/** Vungle's interstitial in the player: once it ends, the next media plays. */
public final class VungleInterstitialPlayListener implements PlayAdCallback {

    public final ReportDialogHolder.ReportDialogItemHolder holder;
    public final Media media;

    public VungleInterstitialPlayListener(ReportDialogHolder.ReportDialogItemHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    /**
     * Only this one-argument onAdEnd plays. The overload that carries the completed and
     * CTA-clicked flags is empty, so those flags have no effect on playback here.
     */
    @Override
    public void onAdEnd(String placementId) {
        holder.owner.playAfterAd(media);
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
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    /**
     * A play error is ignored, so if the ad fails, nothing starts playback from this listener.
     */
    @Override
    public void onError(String placementId, VungleException exception) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }
}
