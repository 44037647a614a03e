/*
 * Runs the Unity Ads load and show cycle for an ad placed before a picked video, for the stored
 * player, response and position. A successful load shows the ad on the player activity and uses
 * this same object as the show listener. A failed load, a failed show or a completed show each
 * call playEpisodeVideo with the stored values. Start and click events do nothing.
 */
package com.pandaflix.ui.player.activities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import responses.EpisodeStreamsResponse;

/** The player's Unity ad before a picked video: shown once loaded; once it has ended, the video plays. */
public final class UnityAdsListener implements IUnityAdsLoadListener, IUnityAdsShowListener {

    public final EasyPlexMainPlayer player;
    public final EpisodeStreamsResponse response;
    public final int position;

    public UnityAdsListener(EasyPlexMainPlayer player, EpisodeStreamsResponse response, int position) {
        this.player = player;
        this.response = response;
        this.position = position;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Passing this as the show listener sends the ad's end back to this object, so the same
        // response and position are played.
        UnityAds.show(player, placementId, this);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // A load failure still starts the video, so the user is not left with neither an ad nor a
        // video.
        player.playEpisodeVideo(response, position);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        player.playEpisodeVideo(response, position);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Called whatever the completion state is, skipped or completed.
        player.playEpisodeVideo(response, position);
    }
}
