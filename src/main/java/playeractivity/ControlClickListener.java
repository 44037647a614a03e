package playeractivity;

import android.view.View;

import com.google.gson.Gson;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import app.ui.click.ActionClickListener3;
import player.PlayerFragment;

/**
 * A button of the player: kind 0 plays the server picked in the streams panel (ActionClickListener3
 * 11, which reads it as the player's server list), 1 skips the intro.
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
            streams.StreamLink stream = activity.picked(activity.binding.streamsList);
            if (stream != null) {
                Gson gson = new Gson();
                new ActionClickListener3(new PlayerFragment.PlayerHolder(new PlayerFragment(activity)),
                        gson.fromJson(gson.toJsonTree(stream), streams.Episode.class), 11).onClick(view);
            }
        } else {
            activity.skipIntro();
        }
    }
}
