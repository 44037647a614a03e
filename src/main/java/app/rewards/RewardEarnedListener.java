/*
 * Bridges AdMob's rewarded-ad callback to an episode row: when the user earns the reward, the
 * row's playAfterAd gets the type and media captured at construction. The reward's amount and type
 * are not read.
 */
package app.rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * AdMob's rewarded ad before an episode row's stream: the reward plays the stream.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final episodes.EpisodeController.EpisodeControllerHolder host;
    public final String type;
    public final media.MediaItem3 media;

    public RewardEarnedListener(episodes.EpisodeController.EpisodeControllerHolder host, String type, media.MediaItem3 media) {
        this.host = host;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        host.playAfterAd(type, media);
    }
}
