package playeractivity;

import android.view.View;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

/**
 * A button of the player: kind 0 plays the server picked in the streams panel, 1 skips the intro.
 */
public final class ControlClickListener implements View.OnClickListener {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public ControlClickListener(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.playPickedStream();
        } else {
            activity.skipIntro();
        }
    }
}
