package app.ui.callbacks;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Resumes the series flow once a Unity ad show completes. Show failures, starts and clicks do
 * nothing.
 */
public final class UnityAdsShowListener implements IUnityAdsShowListener {

    public final SerieDetailsActivity activity;
    public final series.EpisodeEntry episode;
    public final series.SeasonEntry source;

    public UnityAdsShowListener(
                                SerieDetailsActivity activity,
                                series.EpisodeEntry episode,
                                series.SeasonEntry source) {

        this.activity = activity;
        this.episode = episode;
        this.source = source;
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

        // The completion state is not checked, so every completion state resumes alike.
        activity.resumeAfterAd(episode, source);
    }
}
