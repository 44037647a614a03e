package app.clicks;

import android.view.View;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

/**
 * The close button of the player's skip-intro panel (kind 9): hides the panel, playback goes on.
 */
public final class SkipIntroCloseListener implements View.OnClickListener {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public SkipIntroCloseListener(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.binding.skipIntroPanel.setVisibility(View.GONE);
    }
}
