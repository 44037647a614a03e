/*
 * Shows a Unity Ads placement for one episode row as soon as it has loaded. When the show
 * completes, the stored episode and index go to the loader, which starts the player. Load and show
 * failures do nothing.
 */
package interstitials;

import android.app.Activity;
import android.content.Context;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity's interstitial before an episode: shown once loaded; once it completes, the episode plays.
 */
public final class UnityInterstitialLoadListener implements IUnityAdsLoadListener {

    public final InterstitialManager.InterstitialLoader loader;
    public final Context context;
    public final media.Episode episode;
    public final int index;

    public UnityInterstitialLoadListener(InterstitialManager.InterstitialLoader loader, Context context, media.Episode episode, int index) {
        this.loader = loader;
        this.context = context;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // context must be an Activity here, or the cast throws ClassCastException. The placement
        // shown is the one that just loaded.
        UnityAds.show((Activity) context, placementId, new IUnityAdsShowListener() {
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
                // The completion state is ignored, so a skipped ad starts the episode the same way
                // as a fully watched one.
                loader.onAdClosed(episode, index, context);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
