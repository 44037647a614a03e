package player;

import android.widget.Toast;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import cast.CastHelper;
import mediainfo.MediaInfo2;
import streams.Episode;

/**
 * What the link resolver found for a server picked in the player: its first stream plays in place
 * of what played, or the failure is shown. Picked in the streams panel (with the episode that
 * plays), several qualities are offered in a list and the picked one plays in place of the stream;
 * a single one plays at once.
 */
public class PlayerCallback implements CastHelper.CastCallbacks<Episode> {

    public final PlayerFragment.PlayerHolder holder;
    public final Episode server;
    /** The row under the name the server switch reads, and the episode the streams panel's switch keeps. */
    public final PlayerFragment.PlayerHolder host;
    public final app.extras.Episode episode;

    public PlayerCallback(PlayerFragment.PlayerHolder holder, Episode server) {
        this.holder = holder;
        this.host = holder;
        this.server = server;
        this.episode = null;
    }

    public PlayerCallback(PlayerFragment.PlayerHolder holder, app.extras.Episode episode) {
        this.holder = holder;
        this.host = holder;
        this.server = null;
        this.episode = episode;
    }

    @Override
    public void onItemsLoaded(ArrayList<Episode> qualities, boolean multiple) {
        if (episode != null) {
            app.ui.handlers.StreamChoiceDialogListener2 switchTo =
                    new app.ui.handlers.StreamChoiceDialogListener2(this, qualities, episode, 1);
            if (!multiple) {
                switchTo.onClick(null, 0);
                return;
            }
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = qualities.get(i).label;
            }
            new androidx.appcompat.app.AlertDialog.Builder(holder.outer.playerActivity)
                    .setTitle(com.pandaflix.R.string.select_qualities)
                    .setItems(labels, switchTo)
                    .show();
            return;
        }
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
