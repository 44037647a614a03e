/*
 * Forwards AdMob's reward event to the serie screen: when the user earns the reward, resumeAfterAd
 * receives the episode section and serie captured at construction. The reward item itself is not
 * read, so any amount or type leads to the same call.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import media.EpisodeSection;
import media.MediaItem3;

/**
 * The serie screen's AdMob rewarded ad: once the reward is earned, the locked episode plays.
 */
public final class AdmobRewardListener implements OnUserEarnedRewardListener {

    public final SerieDetailsActivity activity;
    public final EpisodeSection section;
    public final MediaItem3 serie;

    public AdmobRewardListener(SerieDetailsActivity activity, EpisodeSection section, MediaItem3 serie) {
        this.activity = activity;
        this.section = section;
        this.serie = serie;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.resumeAfterAd(section, serie);
    }
}
