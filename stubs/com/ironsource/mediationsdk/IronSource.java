// Stand-in for the IronSource SDK's IronSource: reports loads and shows to the listeners set.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * The app calls load or show before it sets the listener, which works with the real SDK because
 * its callbacks come later. Here a load or show is reported at once to the listener set at the
 * time, or else to the next listener set. A shown rewarded video, and a loaded interstitial (the
 * app shows none), let go of their listeners once reported, so a later flow's ad never reaches a
 * listener left over from an earlier flow.
 */
public final class IronSource {

    public enum AD_UNIT {
        INTERSTITIAL
    }

    private static RewardedVideoListener rewardedListener;
    private static LevelPlayRewardedVideoListener levelPlayRewardedListener;
    private static boolean rewardedLoadPending;
    private static boolean rewardedShowPending;

    private static InterstitialListener interstitialListener;
    private static LevelPlayInterstitialListener levelPlayInterstitialListener;
    private static boolean interstitialLoadPending;
    /** The listener told the last interstitial is ready: a show reports to it. */
    private static InterstitialListener readyInterstitialListener;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void loadRewardedVideo() {
        rewardedLoadPending = true;
        reportRewarded();
    }

    public static void showRewardedVideo(String placementName) {
        rewardedShowPending = true;
        reportRewarded();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedListener = listener;
        reportRewarded();
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        levelPlayRewardedListener = listener;
        reportRewarded();
    }

    public static void loadInterstitial() {
        interstitialLoadPending = true;
        reportInterstitial();
    }

    /** Reports the ready interstitial opened, shown and closed, and lets go of its listener. */
    public static void showInterstitial() {
        InterstitialListener listener = readyInterstitialListener;
        readyInterstitialListener = null;
        if (listener != null) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
        reportInterstitial();
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        levelPlayInterstitialListener = listener;
        reportInterstitial();
    }

    private static void reportRewarded() {
        RewardedVideoListener listener = rewardedListener;
        LevelPlayRewardedVideoListener levelPlayListener = levelPlayRewardedListener;
        if (listener == null && levelPlayListener == null) {
            return;
        }
        if (rewardedLoadPending) {
            rewardedLoadPending = false;
            if (listener != null) {
                listener.onRewardedVideoAvailabilityChanged(true);
            }
            if (levelPlayListener != null) {
                levelPlayListener.onAdAvailable(new AdInfo());
            }
        }
        if (rewardedShowPending) {
            rewardedShowPending = false;
            rewardedListener = null;
            levelPlayRewardedListener = null;
            AdInfo adInfo = new AdInfo();
            Placement placement = new Placement();
            if (listener != null) {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoAdStarted();
                listener.onRewardedVideoAdEnded();
                listener.onRewardedVideoAdRewarded(placement);
                listener.onRewardedVideoAdClosed();
            }
            if (levelPlayListener != null) {
                levelPlayListener.onAdOpened(adInfo);
                levelPlayListener.onAdRewarded(placement, adInfo);
                levelPlayListener.onAdClosed(adInfo);
            }
        }
    }

    private static void reportInterstitial() {
        InterstitialListener listener = interstitialListener;
        LevelPlayInterstitialListener levelPlayListener = levelPlayInterstitialListener;
        if (!interstitialLoadPending || listener == null && levelPlayListener == null) {
            return;
        }
        interstitialListener = null;
        levelPlayInterstitialListener = null;
        interstitialLoadPending = false;
        readyInterstitialListener = listener;
        if (listener != null) {
            listener.onInterstitialAdReady();
        }
        if (levelPlayListener != null) {
            levelPlayListener.onAdReady(new AdInfo());
        }
    }
}
