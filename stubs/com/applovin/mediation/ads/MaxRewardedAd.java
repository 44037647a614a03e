// Stand-in for the AppLovin MAX SDK's MaxRewardedAd: always ready, keeps the listener it is given.
package com.applovin.mediation.ads;

import android.app.Activity;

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
}
