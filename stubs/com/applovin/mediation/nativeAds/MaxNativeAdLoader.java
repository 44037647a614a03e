// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader: keeps the listener it is given.
package com.applovin.mediation.nativeAds;

import android.content.Context;

public class MaxNativeAdLoader {

    public final String adUnitId;
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }
}
