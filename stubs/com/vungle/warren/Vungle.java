// Stand-in for the Vungle SDK's Vungle: playAd reports a watched, rewarded ad to its callback.
package com.vungle.warren;

public final class Vungle {

    private Vungle() {
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        callback.onAdLoad(placementId);
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        callback.onAdStart(placementId);
        callback.onAdRewarded(placementId);
        callback.onAdEnd(placementId, true, false);
    }
}
