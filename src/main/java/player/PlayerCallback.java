package player;

import android.widget.Toast;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import cast.CastHelper;
import mediainfo.MediaInfo2;
import streams.Episode;

/**
 * What the link resolver found for a server picked in the player: its first stream plays in place
 * of what played, or the failure is shown.
 */
public class PlayerCallback implements CastHelper.CastCallbacks<Episode> {

    public final PlayerFragment.PlayerHolder holder;
    public final Episode server;

    public PlayerCallback(PlayerFragment.PlayerHolder holder, Episode server) {
        this.holder = holder;
        this.server = server;
    }

    @Override
    public void onItemsLoaded(ArrayList<Episode> qualities, boolean multiple) {
        EasyPlexMainPlayer player = holder.outer.playerActivity;
        MediaInfo2 playing = player.media;
        MediaInfo2 next = MediaInfo2.create(null, null, playing.castLabel, playing.mediaTypeName, playing.movieTitle,
                qualities.get(0).getLink(), playing.posterUri, null, null, null, null, null, null, null, null, null,
                null, server.getServer(), null, null, null, 0, 0, null, null, 0.0f, server.getFormat(),
                server.getProtectionId(), server.getProtectionUrl());
        holder.outer.mediaInfo = next;
        player.playMedia(next);
        player.dismissPanels();
    }

    @Override
    public void onError() {
        Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
