package app.player.ui;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import mediainfo.PlayerMedia;

/**
 * The player's server panel: the activity it plays in (under both names its callers read) and
 * the media info a switch of server builds.
 */
public class PlayerFragment {

    public final EasyPlexMainPlayer activity;
    public final EasyPlexMainPlayer playerActivity;
    public PlayerMedia mediaInfo;

    public PlayerFragment(EasyPlexMainPlayer activity) {
        this.activity = activity;
        this.playerActivity = activity;
        this.mediaInfo = activity.media;
    }

    /** A server the panel lists. */
    public static class PlayerHolder {

        public final PlayerFragment fragment;

        public PlayerHolder(PlayerFragment fragment) {
            this.fragment = fragment;
        }
    }
}
