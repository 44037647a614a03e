/*
 * Plays an anime episode after Unity's rewarded ad. Of the four show callbacks only completion
 * acts: it calls the activity's playEpisode with the episode and anime given at construction.
 */
package app.ui.click;

import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import media.MediaDetail;
import media.MediaEpisode;

/**
 * Unity's rewarded ad before an anime episode: once it completes, the episode plays.
 */
public final class UnityRewardListener implements IUnityAdsShowListener {

    public final AnimeDetailsActivity activity;
    public final MediaEpisode episode;
    public final MediaDetail anime;

    public UnityRewardListener(AnimeDetailsActivity activity, MediaEpisode episode, MediaDetail anime) {
        this.activity = activity;
        this.episode = episode;
        this.anime = anime;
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

    @Override
    public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
        // This runs whatever the completion state is. A show failure does nothing, so after a
        // failure the episode does not play through this listener.
        activity.playEpisode(episode, anime);
    }
}
