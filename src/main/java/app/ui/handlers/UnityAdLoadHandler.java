/*
 * Plays an item after a Unity ad: once a placement loads, the ad is shown on the owner's activity,
 * and the item plays when the show completes.
 */
package app.ui.handlers;

import com.pandaflix.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import media.MediaItem2;

/**
 * UnityAdLoadHandler — IUnityAdsLoadListener.
 * Shows the ad once loaded, and plays the item on show-complete.
 */
public final class UnityAdLoadHandler implements IUnityAdsLoadListener {

    public final TrailerFragment.QualityOwner owner;
    public final MediaItem2 item;

    public UnityAdLoadHandler(TrailerFragment.QualityOwner owner, MediaItem2 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        TrailerFragment f = owner.outer;
        // The placement shown is read from settings through getAdUnitId, not taken from the loaded
        // placementId; the activity must be a BaseActivity or the cast throws.
        UnityAds.show((BaseActivity) f.activity, f.settings.get().getAdUnitId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowComplete(String s,
                                               UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                int flag = TrailerFragment.QualityOwner.initFlag;
                // Runs whatever the completion state is, so a skipped ad still starts the item.
                owner.playItem(item);
            }

            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            }

            @Override
            public void onUnityAdsShowStart(String s) {
            }

            @Override
            public void onUnityAdsShowClick(String s) {
            }
        });
    }

    /**
     * A failed load, like a failed show, neither shows an ad nor plays the item.
     */
    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
    }
}
