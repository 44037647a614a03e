// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader: keeps the listener it is given; a load
// reports a loaded ad in its view.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {

    public final String adUnitId;
    public MaxNativeAdListener listener;
    private final Context context;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {
            });
        }
    }
}
