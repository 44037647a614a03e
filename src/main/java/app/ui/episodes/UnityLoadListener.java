/*
 * Chains Unity's load and show steps for one episode row. Once a placement loads, it is shown at
 * once on the holder's outer context. When the show completes, the holder plays the row's type and
 * media. A load failure or a show failure ends the chain with nothing played.
 */
package app.ui.episodes;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity's ad before an episode row's stream: shown once loaded; once it completes, the stream plays.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener {

    public final episodes.EpisodeController.EpisodeControllerHolder host;
    public final String type;
    public final media.MediaItem3 media;

    public UnityLoadListener(episodes.EpisodeController.EpisodeControllerHolder host, String type, media.MediaItem3 media) {
        this.host = host;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The context is cast to Activity, so it must be one or this throws ClassCastException. A
        // fresh show listener is built for each loaded placement.
        UnityAds.show((android.app.Activity) host.outer.context, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String id) {
            }

            @Override
            public void onUnityAdsShowClick(String id) {
            }

            // Playback starts whatever the completion state, so a skipped show plays the stream
            // just as a finished one does.
            @Override
            public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                host.playAfterAd(type, media);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
