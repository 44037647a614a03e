package app.ui.click;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;
import model.Episode;

/**
 * Vungle's rewarded ad before an anime episode: once it ends, the episode plays.
 */
public final class VungleRewardListener implements PlayAdCallback {

    public final AnimeEpisodesAdapter.EpisodeViewHolder owner;
    public final boolean rewarded;
    public final Episode movie;
    public final int rewardIndex;

    public VungleRewardListener(AnimeEpisodesAdapter.EpisodeViewHolder owner, boolean rewarded, Episode movie, int rewardIndex) {
        this.owner = owner;
        this.rewarded = rewarded;
        this.movie = movie;
        this.rewardIndex = rewardIndex;
    }

    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean clicked) {
        owner.unlock(rewarded, movie, rewardIndex);
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void creativeId(String id) {
    }

    @Override
    public void onAdViewed(String id) {
    }

    @Override
    public void onError(String id, VungleException e) {
    }

    @Override
    public void onAdRewarded(String id) {
    }
}
