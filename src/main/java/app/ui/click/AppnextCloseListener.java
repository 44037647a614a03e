/*
 * Hands Appnext's ad-closed event to an episode row. Closing the ad calls the row's unlock with
 * the stored flag, episode and position, whatever the ad's outcome.
 */
package app.ui.click;

import com.appnext.core.callbacks.OnAdClosed;
import model.Episode;

/**
 * Appnext's rewarded ad before an anime episode: once closed, the episode plays.
 */
public final class AppnextCloseListener implements OnAdClosed {

    public final AnimeEpisodesAdapter.EpisodeViewHolder owner;
    /**
     * True makes unlock offer the episode's servers; false plays the episode directly.
     */
    public final boolean rewarded;
    public final Episode episode;
    public final int rewardIndex;

    public AppnextCloseListener(AnimeEpisodesAdapter.EpisodeViewHolder owner, boolean rewarded, Episode episode, int rewardIndex) {
        this.owner = owner;
        this.rewarded = rewarded;
        this.episode = episode;
        this.rewardIndex = rewardIndex;
    }

    @Override
    public void onAdClosed() {
        owner.unlock(rewarded, episode, rewardIndex);
    }
}
