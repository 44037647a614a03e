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

    public EarnedRewardListener(RewardedStreams.AdCallbacks adCallbacks, String str, MediaItem2 mediaItem2, int i) {
        this.owner   = adCallbacks;
        this.type   = str;
        this.item       = mediaItem2;
        this.index   = i;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardedStreams.AdCallbacks adCallbacks = owner;
        String str = type;
        MediaItem2 mediaItem2 = item;
        int i = index;
        // type must not be null; the comparison is case-sensitive, and any other value loads a
        // movie stream without the index
        if (str.equals("serie")) {
            adCallbacks.loadSerieStream(mediaItem2, i);
        } else {
            adCallbacks.loadMovieStream(mediaItem2);
        }
    }
}
