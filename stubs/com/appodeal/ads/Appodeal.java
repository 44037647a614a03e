// Stand-in for the Appodeal SDK's Appodeal: reports each show to the callbacks set for its ad type.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

/**
 * The app calls show before it sets the callbacks, which works with the real SDK because its
 * callbacks come later. Here a show is reported at once to the callbacks set at the time, or else
 * to the next callbacks set; callbacks that have been told are let go, so a later show never
 * reaches callbacks left over from an earlier flow.
 */
public final class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int REWARDED_VIDEO = 128;

    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static boolean rewardedVideoShowPending;
    private static boolean interstitialShowPending;

    private Appodeal() {
    }

    public static void initialize(Context context, String appKey, int adTypes) {
    }

    /** Reports an initialisation that finished without errors. */
    public static void initialize(Context context, String appKey, int adTypes, com.appodeal.ads.initializing.ApdInitializationCallback callback) {
        callback.onInitializationFinished(java.util.Collections.emptyList());
    }

    public static boolean show(Activity activity, int adTypes) {
        if ((adTypes & REWARDED_VIDEO) != 0) {
            rewardedVideoShowPending = true;
            reportRewardedVideo();
        }
        if ((adTypes & INTERSTITIAL) != 0) {
            interstitialShowPending = true;
            reportInterstitial();
        }
        return true;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
        reportRewardedVideo();
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
        reportInterstitial();
    }

    private static void reportRewardedVideo() {
        RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
        if (callbacks == null || !rewardedVideoShowPending) {
            return;
        }
        rewardedVideoCallbacks = null;
        rewardedVideoShowPending = false;
        callbacks.onRewardedVideoShown();
        callbacks.onRewardedVideoFinished(0, "");
        callbacks.onRewardedVideoClosed(true);
    }

    private static void reportInterstitial() {
        InterstitialCallbacks callbacks = interstitialCallbacks;
        if (callbacks == null || !interstitialShowPending) {
            return;
        }
        interstitialCallbacks = null;
        interstitialShowPending = false;
        callbacks.onInterstitialShown();
        callbacks.onInterstitialClosed();
    }
}
