/*
 * onUnityAdsAdLoaded passes the loaded placement id straight to UnityAds.show with an anonymous
 * show listener. Only that listener's completion callback acts, handing the stored type and media
 * to the details callbacks' open, while start and click events are ignored.
 */
package app.ui.handlers;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import media.MediaItem3;

/**
 * Shows the Unity ad once it has loaded and, when it completes, opens the row's media by its type.
 * Load and show failures leave the media closed.
 */
public final class UnityAdsListener implements IUnityAdsLoadListener {

    public final AdDetailsRowList.DetailsCallbacks holder;
    public final String type;
    public final MediaItem3 media;

    public UnityAdsListener(AdDetailsRowList.DetailsCallbacks holder, String type, MediaItem3 media) {
        this.holder = holder;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The row's context must be an Activity, otherwise this cast throws ClassCastException
        // before any ad is shown.
        UnityAds.show((Activity) holder.outer.context, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                // Runs for any completion state, so an ad that was skipped rather than completed
                // still opens the media.
                holder.open(type, media);
            }

            @Override
            public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String id) {
            }

            @Override
            public void onUnityAdsShowClick(String id) {
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
