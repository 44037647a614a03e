package playerui;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's episode list: the player a picked episode's server plays in.
 */
public class EpisodeSelectionListener {

    public final EasyPlexMainPlayer player;

    public EpisodeSelectionListener(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
