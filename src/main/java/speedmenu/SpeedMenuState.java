package speedmenu;

import com.google.android.exoplayer2.Player;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

/**
 * What the speed menu works on: the player screen and its player.
 */
public final class SpeedMenuState {

    public final EasyPlexMainPlayer activity;
    public final Player player;

    public SpeedMenuState(EasyPlexMainPlayer activity, Player player) {
        this.activity = activity;
        this.player = player;
    }
}
