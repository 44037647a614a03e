package app.ui.click;

import android.app.Dialog;
import android.view.View;

import media.Episode;
import responses.EpisodeStreamsResponse;
import util.PlaybackUtils;
import watching.SeasonClickTarget;

/**
 * The MX Player row of the player sheet. Kind 2: a continue-watching season's picked source (the
 * response's first episode), sent with the episode's name and the app's User-Agent.
 */
public final class MxPlayerSourceListener implements View.OnClickListener {

    public final Object owner;
    public final Object data;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public MxPlayerSourceListener(Object owner, Object data, int index, Dialog dialog, int kind) {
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
        PlaybackUtils.openInPlayer(adapter.context, "com.mxtech.videoplayer.ad", episode.getStreams().get(index).getUrl(),
                episode.getName(), adapter.settingsManager.getSettings().getUserAgent());
        dialog.hide();
    }
}
