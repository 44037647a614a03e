/*
 * Bridges an AdMob reward back to the details callbacks. Once the user earns the reward, the
 * stored type decides between two loads: a serie stream for the item at its index, or a movie
 * stream for the item alone.
 */
package app.ui.handlers;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import media.MediaItem2;

/**
 * admob reward listener; loads a serie or a movie stream depending on the type
 */
public final class EarnedRewardListener implements OnUserEarnedRewardListener {

    public final RewardedStreams.AdCallbacks owner;
    public final int index;
    public final MediaItem2 item;
    public final String type;

    public EarnedRewardListener(RewardedStreams.AdCallbacks owner, String type, MediaItem2 item, int index) {
        this.owner   = owner;
        this.type   = type;
        this.item       = item;
        this.index   = index;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The match is exact and case-sensitive, so any other type string, such as Serie, takes
        // the movie path.
        if (type.equals("serie")) {
            owner.loadSerieStream(item, index);
        } else {
            owner.loadMovieStream(item);
        }
    }
}
