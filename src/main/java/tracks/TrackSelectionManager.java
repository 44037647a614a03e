package tracks;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The player's track choice: per track type (video, audio, text), whether the type is off and
 * which track of each group the user picked. Its OK button (handlers.OptionClickHandler kind 1)
 * hands the choice to the player.
 */
public class TrackSelectionManager {

    /** The track types the user can choose among, in the order the choice shows them. */
    public static final ImmutableList<Integer> trackTypes = ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT);

    /** The choice per track type; a type the user has not touched has none. */
    public final Map<Integer, TrackGroupState> groupStates = new HashMap<>();

    /** Starts from the player's current choice. */
    public TrackSelectionManager(TrackSelectionParameters parameters) {
        for (int type : trackTypes) {
            TrackGroupState state = new TrackGroupState();
            state.disabled = parameters.disabledTrackTypes.contains(type);
            for (TrackSelectionOverride override : parameters.overrides.values()) {
                if (override.getType() == type) {
                    state.overrides.put(override.mediaTrackGroup, override);
                }
            }
            groupStates.put(type, state);
        }
    }

    /** The choice of one track type. */
    public static class TrackGroupState {
        public boolean disabled;
        /** The picked tracks, per track group. */
        public final Map<TrackGroup, TrackSelectionOverride> overrides = new LinkedHashMap<>();
    }

    /** Takes the parameters the choice gives. */
    public interface TrackSelectionCallbacks {
        void onTracksSelected(TrackSelectionParameters parameters);
    }
}
