/*
 * Shows the Unity ad for a placement as soon as it loads, then hands the episode back to the
 * episode screen through continueAfterAd once the ad's show completes. The object is given to a
 * Unity Ads load call: the load callback starts the show, and the show listener's completion
 * callback is the only route to playback.
 */
package com.pandaflix.ui.seriedetails;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import media.MediaItem;

/** The episode screen's Unity ad: shown once loaded; once it completes, the episode plays. */
public final class UnityLoadCallback implements IUnityAdsLoadListener {

    public final EpisodeDetailsActivity activity;
    public final MediaItem episode;

    public UnityLoadCallback(EpisodeDetailsActivity activity, MediaItem episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The episode screen is the ad's host, and the anonymous show listener reads the episode
        // captured in this object.
        UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String id) {
            }

            @Override
            public void onUnityAdsShowClick(String id) {
            }

            @Override
            public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                // The completion state is not read, so the episode plays for any state, skipped as
                // well as completed.
                activity.continueAfterAd(episode);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
