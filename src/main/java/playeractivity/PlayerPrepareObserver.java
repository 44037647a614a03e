package playeractivity;

import androidx.lifecycle.Observer;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem3;

/**
 * The servers of the serie episode that plays (kind 0): the streams panel offers them.
 */
public final class PlayerPrepareObserver implements Observer<MediaItem3> {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public PlayerPrepareObserver(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(MediaItem3 value) {
        activity.showStreams(value.getVideos());
    }
}
