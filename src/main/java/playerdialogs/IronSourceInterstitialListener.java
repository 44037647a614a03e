/*
 * An IronSource LevelPlay listener that reaches the report holder through the item holder's owner.
 * Playback is tied to onAdReady, so the media starts once the interstitial is ready. Closing and
 * the other callbacks do nothing.
 */
package playerdialogs;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import models.Media;

/** IronSource's interstitial in the player: once it has run, the next media plays. */
public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {

    public final ReportDialogHolder.ReportDialogItemHolder holder;
    public final Media media;

    public IronSourceInterstitialListener(ReportDialogHolder.ReportDialogItemHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    /**
     * The call sits in onAdReady, not onAdClosed, so playback from here does not wait for the ad
     * to be shown or closed.
     */
    @Override
    public void onAdReady(AdInfo adInfo) {
        holder.owner.playAfterAd(media);
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
    }
}
