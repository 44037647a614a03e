/*
 * Unity Ads show callback that starts playback of the stored item when an ad show ends, whatever
 * the completion state; failure, start and click events do nothing.
 */
package app.streaming;

import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import media.MediaItem3;

public final class UnityShowListener implements IUnityAdsShowListener {

    public final StreamingetailsActivity activity;
    public final MediaItem3 item;

    public UnityShowListener(StreamingetailsActivity activity, MediaItem3 item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Runs for both the skipped and completed states, so a skipped ad still leads to playback.
        activity.startPlayback(item);
    }
}
