package app.ui.click;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ui.callbacks.DownloadHost;

/**
 * In-app row of a quality's player sheet: the picked quality of the episode plays in the app's
 * player. Kind 0: an anime episode row's stream choice (EpisodeStreamHandler); kind 1: a download
 * row's resolved qualities (DownloadHost.ItemHolder.ResolveCallback).
 */
public final class EasyPlexOptionListener implements View.OnClickListener {
    public final Object owner;
    public final videos.SeasonEpisode episode;
    public final int position;
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public EasyPlexOptionListener(Object owner, videos.SeasonEpisode episode, int position, ArrayList qualities, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = ((models.Episode) qualities.get(index)).url;
        if (kind == 0) {
            ((EpisodeStreamHandler) owner).holder.playEpisode(episode, position, url, episode.getVideos().get(index));
        } else {
            ((DownloadHost.ItemHolder.ResolveCallback) owner).row.playEpisode(episode, position, url, episode.getVideos().get(position));
        }
        dialog.hide();
    }
}
