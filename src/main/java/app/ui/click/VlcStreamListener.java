package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.ui.callbacks.DownloadHost;
import util.PlaybackUtils;

/**
 * VLC row of a download row's player sheet (and, through its subclasses, the MX Player and Web Video
 * Cast rows): hands the picked server's link of the episode to the row's player app,
 * with the stream's User-Agent.
 */
public class VlcStreamListener implements View.OnClickListener {
    public final DownloadHost.ItemHolder owner;
    public final videos.SeasonEpisode episode;
    public final int index;
    public final Dialog dialog;
    public final int kind;
    /** The player app the row opens. */
    public final String playerPackage;

    public VlcStreamListener(DownloadHost.ItemHolder owner, videos.SeasonEpisode episode, int index, Dialog dialog, int kind) {
        this(owner, episode, index, dialog, kind, "org.videolan.vlc");
    }

    VlcStreamListener(DownloadHost.ItemHolder owner, videos.SeasonEpisode episode, int index, Dialog dialog, int kind,
            String playerPackage) {
        this.playerPackage = playerPackage;
        this.owner = owner;
        this.episode = episode;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlaybackUtils.openInPlayer(owner.handler.context, playerPackage, episode.getVideos().get(index).getLink(),
                episode.getName(), util.Constants.streamUserAgent);
        dialog.hide();
    }
}
