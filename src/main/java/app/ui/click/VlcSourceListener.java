package app.ui.click;

import android.app.Dialog;
import android.view.View;

import media.Episode;
import responses.EpisodeStreamsResponse;
import util.PlaybackUtils;
import watching.SeasonClickTarget;

/**
 * The VLC row of the player sheet. Kind 3: a continue-watching season's picked source (the
 * response's first episode), sent with the episode's name and the app's User-Agent.
 */
public final class VlcSourceListener implements View.OnClickListener {

    public final Object owner;
    public final Object data;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public VlcSourceListener(Object owner, Object data, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.data = data;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        watching.ContinueWatchingAdapter adapter = ((SeasonClickTarget) owner).row.owner;
        Episode episode = (Episode) ((EpisodeStreamsResponse) data).getEpisodes().get(0);
        PlaybackUtils.openInPlayer(adapter.context, "org.videolan.vlc", episode.getStreams().get(index).getUrl(),
                episode.getName(), adapter.settingsManager.getSettings().getUserAgent());
        dialog.hide();
    }
}
