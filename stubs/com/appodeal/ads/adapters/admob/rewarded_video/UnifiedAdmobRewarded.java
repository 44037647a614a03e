// Stand-in for the Appodeal SDK's UnifiedAdmobRewarded: its reward hook, which does nothing here.
package com.appodeal.ads.adapters.admob.rewarded_video;

import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

public class UnifiedAdmobRewarded {

    public static void a(UnifiedRewardedCallback callback, RewardItem rewardItem) {
    }
}
