package player;

import android.content.Context;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import settings.AnimeStatusHelper;

/**
 * The player's server panel under the name ActionClickListener3 (action 11) reads: the panel
 * (app.player.ui.PlayerFragment) with the context and the settings the link resolver reads.
 */
public class PlayerFragment extends app.player.ui.PlayerFragment {

    public final Context context;
    public final AnimeStatusHelper settingsManager;

    public PlayerFragment(EasyPlexMainPlayer player) {
        super(player);
        this.context = player;
        this.settingsManager = di.Injector.getSettingsManager(player);
    }

    /** A server of the panel, whose panel the dispatcher reads as outer. */
    public static class PlayerHolder extends app.player.ui.PlayerFragment.PlayerHolder {

        public final PlayerFragment outer;

        public PlayerHolder(PlayerFragment outer) {
            super(outer);
            this.outer = outer;
        }
    }
}
