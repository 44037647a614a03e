package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.ui.callbacks.DownloadHost;
import util.PlaybackUtils;

/**
 * VLC row of a quality's player sheet (and, through its subclasses, the MX Player and Web Video Cast
 * rows): hands the picked quality of the episode to the row's player app, with the
 * stream's User-Agent. The owner is an anime episode row's stream choice (EpisodeStreamHandler) or
 * a download row's resolved qualities (DownloadHost.ItemHolder.ResolveCallback).
 */
public class VlcOptionListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList qualities;
    public final int index;
    public final videos.SeasonEpisode episode;
    public final Dialog dialog;
    public final int kind;
    /** The player app the row opens. */
    public final String playerPackage;

    public VlcOptionListener(Object owner, ArrayList qualities, int index, videos.SeasonEpisode episode, Dialog dialog, int kind) {
        this(owner, qualities, index, episode, dialog, kind, "org.videolan.vlc");
    }

    VlcOptionListener(Object owner, ArrayList qualities, int index, videos.SeasonEpisode episode, Dialog dialog, int kind,
            String playerPackage) {
        this.playerPackage = playerPackage;
        this.owner = owner;
        this.qualities = qualities;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    static Context contextOf(Object owner) {
        return owner instanceof EpisodeStreamHandler ? ((EpisodeStreamHandler) owner).holder.adapter.context
                : ((DownloadHost.ItemHolder.ResolveCallback) owner).row.handler.context;
    }

    @Override
    public void onClick(View view) {
        PlaybackUtils.openInPlayer(contextOf(owner), playerPackage, ((models.Episode) qualities.get(index)).url,
                episode.getName(), util.Constants.streamUserAgent);
        dialog.hide();
    }
}
