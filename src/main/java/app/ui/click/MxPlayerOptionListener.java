package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.ui.callbacks.DownloadHost;
import util.PlaybackUtils;

/**
 * MX Player row of a quality's player sheet: hands the picked quality of the episode to com.mxtech.videoplayer.ad, with the
 * stream's User-Agent. The owner is an anime episode row's stream choice (EpisodeStreamHandler) or
 * a download row's resolved qualities (DownloadHost.ItemHolder.ResolveCallback).
 */
public final class MxPlayerOptionListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList qualities;
    public final int index;
    public final videos.SeasonEpisode episode;
    public final Dialog dialog;
    public final int kind;

    public MxPlayerOptionListener(Object owner, ArrayList qualities, int index, videos.SeasonEpisode episode, Dialog dialog, int kind) {
        this.owner = owner;
        this.qualities = qualities;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    static Context contextOf(Object owner) {
        return owner instanceof EpisodeStreamHandler ? ((EpisodeStreamHandler) owner).holder.this$0.context
                : ((DownloadHost.ItemHolder.ResolveCallback) owner).this$1.this$0.context;
    }

    @Override
    public void onClick(View view) {
        PlaybackUtils.openInPlayer(contextOf(owner), "com.mxtech.videoplayer.ad", ((models.Episode) qualities.get(index)).url,
                episode.getName(), util.Constants.streamUserAgent);
        dialog.hide();
    }
}
