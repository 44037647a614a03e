/*
 * Implements the Vungle play callback for an ad shown before a picked video. The ad's end, in the
 * three-argument form carrying the completed and CTA flags, or an error, calls playEpisodeVideo
 * with the stored response and position. Every other callback has an empty body, including the
 * one-argument onAdEnd, so playback starts from those two paths alone.
 */
package com.pandaflix.ui.player.activities;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import responses.EpisodeStreamsResponse;

/** The player's Vungle ad before a picked video: once it has ended, the video plays. */
public final class VungleListener implements PlayAdCallback {

    public final EasyPlexMainPlayer player;
    public final EpisodeStreamsResponse response;
    public final int position;

    public VungleListener(EasyPlexMainPlayer player, EpisodeStreamsResponse response, int position) {
        this.player = player;
        this.response = response;
        this.position = position;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        // The video plays whether or not the ad was completed or its call to action was clicked.
        player.playEpisodeVideo(response, position);
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
        player.playEpisodeVideo(response, position);
    }

    @Override
    public void onAdViewed(String placementId) {
    }
}
