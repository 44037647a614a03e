package playeractivity;

import android.view.View;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

/**
 * The play button of the anime episodes panel (kind 1): plays the picked episode.
 */
public final class PlayerStartClickListener implements View.OnClickListener {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public PlayerStartClickListener(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.tapCheckedEpisode();
    }
}
