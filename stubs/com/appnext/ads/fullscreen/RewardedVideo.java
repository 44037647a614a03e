// Stand-in for the Appnext SDK's RewardedVideo: keeps the callbacks it is given.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo {

    public final String placementId;
    public OnAdLoaded onAdLoaded;
    public OnAdOpened onAdOpened;
    public OnAdClicked onAdClicked;
    public OnAdClosed onAdClosed;
    public OnAdError onAdError;
    public OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        this.onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        this.onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        this.onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        this.onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        this.onAdError = callback;
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        this.onVideoEnded = callback;
    }

    public void loadAd() {
        if (onAdLoaded != null) {
            onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.VIDEO);
        }
    }

    /** Reports the video opened, watched to its end and closed. */
    public void showAd() {
        if (onAdOpened != null) {
            onAdOpened.adOpened();
        }
        if (onVideoEnded != null) {
            onVideoEnded.videoEnded();
        }
        if (onAdClosed != null) {
            onAdClosed.onAdClosed();
        }
    }
}
