package player;

import app.extras.Episode;

/**
 * The player panel's resolver callback (app.player.ui.PlayerCallback) for a server picked through
 * ActionClickListener3 (action 11): the qualities found replace what plays, at the playing episode.
 */
public class PlayerCallback extends app.player.ui.PlayerCallback {

    public PlayerCallback(PlayerFragment.PlayerHolder holder, streams.Episode server) {
        super(holder, Episode.playing(holder.outer.playerActivity.playerController));
    }
}
