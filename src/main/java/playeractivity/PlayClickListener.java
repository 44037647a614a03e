package playeractivity;

import android.view.View;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

/**
 * A play button of the player: kind 1 plays the episode picked in the episodes panel, 2 the movie picked in the movies panel, 3 the next episode of the up-next overlay.
 */
public final class PlayClickListener implements View.OnClickListener {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public PlayClickListener(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                activity.tapCheckedEpisode();
                break;
            case 2:
                activity.playPicked(activity.binding.moviesList, "0");
                break;
            default:
                activity.playNext();
                break;
        }
    }
}
