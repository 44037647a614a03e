/*
 * Closes the player's episodes panel when tapped. The kind is stored but onClick never reads it,
 * so a listener of any kind closes the same panel.
 */
package playeractivity;

import android.view.View;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

/**
 * The close button of the anime episodes panel (kind 1).
 */
public final class AnimeClickListener implements View.OnClickListener {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public AnimeClickListener(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.closePanel(activity.binding.episodesPanel);
    }
}
