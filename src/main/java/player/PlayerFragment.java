package player;

import android.content.Context;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import mediainfo.MediaInfo2;
import settings.AnimeStatusHelper;

/**
 * The player's server list: the player it plays in, the settings the link resolver reads, and the
 * media a picked server builds.
 */
public class PlayerFragment {

    public final Context context;
    public final EasyPlexMainPlayer playerActivity;
    /** The player under the name the server switch reads. */
    public final EasyPlexMainPlayer activity;
    public final AnimeStatusHelper settingsManager;
    public MediaInfo2 mediaInfo;

    public PlayerFragment(EasyPlexMainPlayer player) {
        this.context = player;
        this.playerActivity = player;
        this.activity = player;
        this.settingsManager = di.Injector.getSettingsManager(player);
        this.mediaInfo = player.media;
    }

    /** A server of the list. */
    public static class PlayerHolder {

        public final PlayerFragment outer;
        /** The list under the name the server switch reads. */
        public final PlayerFragment fragment;

        public PlayerHolder(PlayerFragment outer) {
            this.outer = outer;
            this.fragment = outer;
        }
    }
}
