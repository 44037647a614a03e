package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.ui.callbacks.DownloadHost;

/**
 * In-app row of a download row's player sheet: the picked server's link of the episode plays in the
 * app's player.
 */
public final class EasyPlexStreamListener implements View.OnClickListener {
    public final DownloadHost.ItemHolder owner;
    public final videos.SeasonEpisode episode;
    public final int position;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public EasyPlexStreamListener(DownloadHost.ItemHolder owner, videos.SeasonEpisode episode, int position, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        owner.playEpisode(episode, position, episode.getVideos().get(index).getLink(), episode.getVideos().get(index));
        dialog.hide();
    }
}
