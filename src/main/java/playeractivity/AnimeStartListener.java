package playeractivity;

import android.view.View;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

/**
 * The play button of the anime up-next overlay (kind 1): plays the next episode.
 */
public final class AnimeStartListener implements View.OnClickListener {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public AnimeStartListener(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.playNext();
    }
}
