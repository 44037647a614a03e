package androidx.appcompat.app;

import responses.PlaybackProgress;

/**
 * The time left to watch of a saved playback position.
 */
public final class v_2 {

    private v_2() {
    }

    /**
     * The time left to watch: duration minus the saved position. Callers pass
     * progress.getDuration().intValue() and format the result with PlaybackUtils.formatTime.
     */
    /** The time left of a movie's progress, in ms. */
    public static long d(userdata.MovieProgress progress, int duration) {
        return duration - progress.getPosition().intValue();
    }

    public static long d(PlaybackProgress progress, int duration) {
        return duration - progress.getPosition().intValue();
    }
}
