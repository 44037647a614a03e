package playeractivity;

import androidx.lifecycle.Observer;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem3;
import mediadetail.MediaDetail;

/**
 * Kind 0: the movie that plays, with its subtitles, which the subtitles panel offers. Kind 2: the anime at the end of an episode, whose next episode goes in the up-next overlay.
 */
public final class ServerListObserver implements Observer<Object> {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public ServerListObserver(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            activity.showSubtitles(((MediaItem3) value).getSubstitles());
        } else {
            activity.showUpNext(activity.nextEpisodeOf((MediaDetail) value, "anime"));
        }
    }
}
