/*
 * Chains Unity's load and show steps for an anime episode. When the placement loads it is shown at
 * once, and only a finished show calls owner.unlock. That call passes the rewarded flag, episode
 * and reward index fixed at construction.
 */
package app.ui.click;

import android.app.Activity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import model.Episode;

/**
 * Unity's rewarded ad before an anime episode: shown once loaded; once it completes, the episode plays.
 */
public final class UnityAdsLoadListener implements IUnityAdsLoadListener {

    public final AnimeEpisodesAdapter.EpisodeViewHolder owner;
    public final boolean rewarded;
    public final Episode episode;
    public final int rewardIndex;

    public UnityAdsLoadListener(AnimeEpisodesAdapter.EpisodeViewHolder owner, boolean rewarded, Episode episode, int rewardIndex) {
        this.owner = owner;
        this.rewarded = rewarded;
        this.episode = episode;
        this.rewardIndex = rewardIndex;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // UnityAds.show needs an Activity, so the adapter's context is cast. A context that is not
        // an Activity throws ClassCastException here.
        UnityAds.show((Activity) owner.adapter.context, placementId, new IUnityAdsShowListener() {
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
                // unlock runs for any completion state, so a skipped show unlocks the episode the
                // same way as a completed one.
                owner.unlock(rewarded, episode, rewardIndex);
            }
        });
    }

    /**
     * A failed load calls nothing, so the episode is never unlocked through this listener.
     */
    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
