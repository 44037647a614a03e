package app.ui.click;

import androidx.lifecycle.Observer;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem3;

/**
 * A LiveData observer that runs the case its {@code kind} names on {@code target}. Kind 6: the
 * servers of the movie or stream that plays, which the player's streams panel offers.
 */
public final class PlaybackObserver implements Observer<Object> {

    public final Object target;
    public final int kind;

    public PlaybackObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ((EasyPlexMainPlayer) target).showStreams(((MediaItem3) value).getVideos());
    }
}
