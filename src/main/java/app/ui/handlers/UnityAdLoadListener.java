/*
 * Ad load callback that shows the ad once it has loaded and starts playback when the show
 * completes. The ad is shown in the activity held by the ad manager. The type string chosen at
 * construction picks the route: "serie" plays the series at the captured position, and any other
 * value plays the item as a movie. Load failures, show failures, clicks and starts do nothing.
 */
package app.ui.handlers;

import com.pandaflix.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import media.MediaItem2;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {

    public final AdManager.AdCallbacks callbacks;

    public final int position;

    public final MediaItem2 mediaItem;
    public final String type;

    public UnityAdLoadListener(AdManager.AdCallbacks callbacks, String type, MediaItem2 mediaItem, int position) {
        this.callbacks = callbacks;
        this.type = type;
        this.mediaItem = mediaItem;
        this.position = position;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        AdManager adManager = this.callbacks.outer;
        // The manager's context must be a BaseActivity, or the cast throws ClassCastException. The
        // placement shown comes from the current settings, not from the placementId just loaded.
        UnityAds.show((BaseActivity) adManager.context, adManager.settingsManager.getSettings().getUnityPlacement(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowClick(String shownPlacementId) {
            }

            @Override
            public final void onUnityAdsShowComplete(String shownPlacementId, UnityAds.UnityAdsShowCompletionState state) {
                // equals is called on type, so a null type throws here; matching is exact, so
                // "Serie" goes to playMovie.
                if (UnityAdLoadListener.this.type.equals("serie")) {
                    AdManager.AdCallbacks adCallbacks = UnityAdLoadListener.this.callbacks;
                    MediaItem2 mediaItem = UnityAdLoadListener.this.mediaItem;
                    int position = UnityAdLoadListener.this.position;
                    int marker = AdManager.AdCallbacks.viewType;
                    adCallbacks.playSerie(mediaItem, position);
                    return;
                }
                AdManager.AdCallbacks adCallbacks = UnityAdLoadListener.this.callbacks;
                MediaItem2 mediaItem = UnityAdLoadListener.this.mediaItem;
                int marker = AdManager.AdCallbacks.viewType;
                adCallbacks.playMovie(mediaItem);
            }

            @Override
            public final void onUnityAdsShowFailure(String shownPlacementId, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public final void onUnityAdsShowStart(String shownPlacementId) {
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
