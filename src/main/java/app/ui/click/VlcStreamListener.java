package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.ui.callbacks.DownloadHost;
import util.PlaybackUtils;

/**
 * VLC row of a download row's player sheet: hands the picked server's link of the episode to org.videolan.vlc,
 * with the stream's User-Agent.
 */
public final class VlcStreamListener implements View.OnClickListener {
    public final DownloadHost.ItemHolder owner;
    public final videos.SeasonEpisode episode;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public VlcStreamListener(DownloadHost.ItemHolder owner, videos.SeasonEpisode episode, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.episode = episode;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlaybackUtils.openInPlayer(owner.this$0.context, "org.videolan.vlc", episode.getVideos().get(index).getLink(),
                episode.getName(), util.Constants.streamUserAgent);
        dialog.hide();
    }
}
