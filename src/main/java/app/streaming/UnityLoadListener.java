/*
 * Unity Ads load callback that shows the ad once it has loaded, using the game id and ad unit id
 * from the activity's settings; a failed load does nothing.
 */
package app.streaming;

import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import util.PlaybackUtils;

public final class UnityLoadListener implements IUnityAdsLoadListener {

    public final StreamingetailsActivity activity;

    public UnityLoadListener(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // The settings are read when the load finishes, not when the listener is made, so any
        // change in between takes effect.
        PlaybackUtils.showUnityAd(activity,activity.settingsManager.getSettings().getUnityGameId(),
                activity.settingsManager.getSettings().getUnityAdUnitId(),activity.settingsManager);
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}
