// Stand-in for the AppLovin MAX SDK's MaxRewardedAd: always ready, keeps the listener it is given.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {

    public final String adUnitId;
    public MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public boolean isReady() {
        return true;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports a watched, rewarded ad on the main thread, to the listener set by then (the app sets
     * it right after this call, as the real SDK's later callbacks allow).
     */
    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxRewardedAdListener listener = this.listener;
            if (listener == null) {
                return;
            }
            MaxAd ad = new MaxAd() {
            };
            listener.onAdDisplayed(ad);
            listener.onRewardedVideoStarted(ad);
            listener.onRewardedVideoCompleted(ad);
            listener.onUserRewarded(ad, new MaxReward() {
            });
            listener.onAdHidden(ad);
        });
    }
}
