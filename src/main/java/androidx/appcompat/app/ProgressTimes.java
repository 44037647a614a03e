package androidx.appcompat.app;

import responses.PlaybackProgress;

/**
 * The time left to watch of a saved playback position.
 */
public final class ProgressTimes {

    private ProgressTimes() {
    }

    /**
     * The time left to watch of a movie's progress, in ms: duration minus the saved position.
     * Callers pass progress.getDuration().intValue() and format the result with
     * PlaybackUtils.formatTime.
     */
    public static long timeLeft(userdata.MovieProgress progress, int duration) {
        return duration - progress.getPosition().intValue();
    }

    /** The same, for an episode's progress. */
    public static long timeLeft(PlaybackProgress progress, int duration) {
        return duration - progress.getPosition().intValue();
    }
}
