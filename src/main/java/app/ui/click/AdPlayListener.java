/*
 * Reacts to an ad shown before an episode plays. When the ad ends, the episode held here is
 * played, either through the holder or through the adapter's static playEpisode, and a new ad load
 * is requested. If the ad cannot play, a not-ready message is shown and nothing plays.
 */
package app.ui.click;

import com.pandaflix.R;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import model.Episode;
import util.PlaybackUtils;

public final class AdPlayListener implements PlayAdCallback {

    public final AnimeEpisodesAdapter.AnimeEpisodeHolder owner;
    /**
     * Picks the playback path in onAdEnd: true plays through owner.playEpisodeAt with position,
     * false through AnimeEpisodesAdapter.playEpisode on the owner's adapter.
     */
    public final boolean rewarded;
    public final Episode item;
    public final int position;

    public AdPlayListener(AnimeEpisodesAdapter.AnimeEpisodeHolder owner,
                          boolean rewarded, Episode item, int position) {
        this.owner = owner;
        this.rewarded = rewarded;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // Playback runs whatever completed or isCTAClicked hold, so an ad that did not finish
        // still leads to the episode.
        if (rewarded) {
            owner.playEpisodeAt(item, position);
        } else {
            AnimeEpisodesAdapter.playEpisode(owner.outer, item);
        }
        // Requests the next ad for the placement in the current settings; its result goes to an
        // AdLoadListener that ignores it.
        Vungle.loadAd(owner.outer.settingsManager.getSettings().getVunglePlacement(),
        new AdLoadListener());
    }

    // Remaining PlayAdCallback methods but onError are intentional no-ops.
    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void creativeId(String queryCondition) {
    }

    @Override
    public void onAdStart(String placementCondition) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String instruction) {
    }

    @Override
    public void onAdRewarded(String instruction) {
    }

    @Override
    public void onAdViewed(String instruction) {
    }

    @Override
    public void onError(String type, VungleException throwable) {
        // The ad did not play (none cached, a network error): the episode stays locked and the
        // user is told to try again.
        PlaybackUtils.showMessage(owner.outer.context, owner.outer.context.getString(R.string.rewards_ads_not_ready));
    }
}
