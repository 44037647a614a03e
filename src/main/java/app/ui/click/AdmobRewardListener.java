/*
 * Passes an AdMob reward straight to the anime episode row. When the user earns it, owner.unlock
 * receives the flag, episode and index captured at construction. The RewardItem itself is never
 * read.
 */
package app.ui.click;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import model.Episode;

/**
 * AdMob's rewarded ad before an anime episode: the reward plays the episode.
 */
public final class AdmobRewardListener implements OnUserEarnedRewardListener {

    public final AnimeEpisodesAdapter.EpisodeViewHolder owner;
    /**
     * rewarded and rewardIndex are fixed when the ad is set up and forwarded unchanged, whenever
     * the reward arrives.
     */
    public final boolean rewarded;
    public final Episode episode;
    public final int rewardIndex;

    public AdmobRewardListener(AnimeEpisodesAdapter.EpisodeViewHolder owner, boolean rewarded, Episode episode, int rewardIndex) {
        this.owner = owner;
        this.rewarded = rewarded;
        this.episode = episode;
        this.rewardIndex = rewardIndex;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        owner.unlock(rewarded, episode, rewardIndex);
    }
}
