package playeractivity;

import android.view.View;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

/**
 * A button of the player: kind 0 closes the episodes panel, 1 the movies panel, and 2 plays the next movie of the up-next overlay.
 */
public final class SkipClickListener implements View.OnClickListener {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public SkipClickListener(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.closePanel(activity.binding.episodesPanel);
                break;
            case 1:
                activity.closePanel(activity.binding.moviesPanel);
                break;
            default:
                activity.playNext();
                break;
        }
    }
}
