package player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player's media session controller: it tells its callbacks when playback changes.
 */
public class MediaController {

    public final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    /** Registers callback. */
    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** Tells the callbacks the playback state changed to playing, or paused. */
    public void notifyPlaying(boolean playing) {
        for (Callback callback : callbacks) {
            callback.onPlaybackStateChanged(playing);
        }
    }

    /** Told when playback changes; keeps the last state. */
    public static class Callback {

        public boolean playing;

        public void onPlaybackStateChanged(boolean playing) {
            this.playing = playing;
        }
    }
}
