package app.player.ui;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import app.player.control.PlayerController;

/**
 * The player's controller, under the name its subtitle rows read it by, with the activity it plays
 * in (as activity and as player).
 */
public class PlayerUiController extends PlayerController {

    public final EasyPlexMainPlayer activity;
    public final EasyPlexMainPlayer player;

    public PlayerUiController(EasyPlexMainPlayer activity) {
        this.activity = activity;
        this.player = activity;
        host = activity;
    }
}
