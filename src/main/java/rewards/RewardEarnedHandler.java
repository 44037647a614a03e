package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ui.handlers.AdDetailsRowList;
import media.MediaItem3;

/**
 * AdMob reward earned: opens the row's media by its type.
 */
public final class RewardEarnedHandler implements OnUserEarnedRewardListener {

    public final AdDetailsRowList.DetailsCallbacks holder;
    public final String type;
    public final MediaItem3 media;
    /** Which reward this is; its one caller passes 3. */
    public final int kind;

    public RewardEarnedHandler(AdDetailsRowList.DetailsCallbacks holder, String type, MediaItem3 media, int kind) {
        this.holder = holder;
        this.type = type;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        holder.open(type, media);
    }
}
