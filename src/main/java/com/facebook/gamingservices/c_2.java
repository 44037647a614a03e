package com.facebook.gamingservices;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import tracks.TrackSelectionManager;

/**
 * App lambda (R8 name): player::setTrackSelectionParameters, the player's track choice callback.
 */
public final class c_2 implements TrackSelectionManager.TrackSelectionCallbacks {

    public final Player d;

    public c_2(Player d) {
        this.d = d;
    }

    @Override
    public void onTracksSelected(TrackSelectionParameters parameters) {
        d.setTrackSelectionParameters(parameters);
    }
}
