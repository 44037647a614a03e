// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd: always ready, keeps the listener it is given.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {

    public final String adUnitId;
    public MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return true;
    }

    /** Reports the ad shown and closed on the main thread, to the listener set by then. */
    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdListener listener = this.listener;
            if (listener == null) {
                return;
            }
            MaxAd ad = new MaxAd() {
            };
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }
}
