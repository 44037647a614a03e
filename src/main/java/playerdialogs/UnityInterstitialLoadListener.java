/*
 * Shows a Unity Ads interstitial as soon as it loads, using the holder's activity and the
 * placement id that loaded. The media plays once the show completes. A load failure or show
 * failure only shows the SDK's message through showAdError, so no playback starts on those paths.
 */
package playerdialogs;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import models.Media;
import util.PlaybackUtils;

/** Unity's interstitial in the player: shown once loaded; when it has run, the next media plays. */
public final class UnityInterstitialLoadListener implements IUnityAdsLoadListener {

    public final ReportDialogHolder holder;
    public final Media media;

    public UnityInterstitialLoadListener(ReportDialogHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show(holder.activity, placementId, new IUnityAdsShowListener() {
            // The completion state is not checked, so a skipped ad and a fully watched one both
            // lead to playAfterAd.
            @Override
            public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                holder.playAfterAd(media);
            }

            @Override
            public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
                // A failed show only reports the message and starts nothing.
                PlaybackUtils.showAdError(holder.context, message);
            }

            @Override
            public void onUnityAdsShowStart(String id) {
            }

            @Override
            public void onUnityAdsShowClick(String id) {
            }
        });
    }

    /**
     * The load failed, so no show is attempted and the error message is shown.
     */
    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        PlaybackUtils.showAdError(holder.context, message);
    }
}
