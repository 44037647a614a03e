/*
 * Forwards the track selection parameters chosen through TrackSelectionManager to the ExoPlayer
 * Player given at construction, so the player applies the choice.
 */
package com.facebook.gamingservices;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import tracks.TrackSelectionManager;

/**
 * player::setTrackSelectionParameters, the player's track choice callback.
 */
public final class TrackSelectionApplier implements TrackSelectionManager.TrackSelectionCallbacks {

    public final Player player;

    public TrackSelectionApplier(Player player) {
        this.player = player;
    }

    @Override
    public void onTracksSelected(TrackSelectionParameters parameters) {
        // Nothing is checked or merged; each call replaces the player's parameters wholesale.
        player.setTrackSelectionParameters(parameters);
    }
}
