package app.ui.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import cast.CastHelper;

/**
 * A season of an episode list: its episodes' links play on their host. Built for a server picked in
 * a row (row, episode, the server's index and the Cast session of the pick), it is what the link
 * resolver reports to: several qualities are offered to pick from, one goes to the connected Cast
 * device or plays, a failure is shown.
 */
public class SeasonController implements CastHelper.CastCallbacks<streams.Episode> {
    public final DownloadHandler.DownloadHost host;
    /** The host under the names the stream rows read. */
    public final DownloadHandler.DownloadHost listener;
    public final DownloadHandler.DownloadHost holder;
    public final DownloadHost.ItemHolder row;
    public final videos.SeasonEpisode episode;
    public final int index;
    public final CastSession session;

    public SeasonController(DownloadHandler.DownloadHost host) {
        this.host = host;
        this.listener = host;
        this.holder = host;
        this.row = null;
        this.episode = null;
        this.index = 0;
        this.session = null;
    }

    public SeasonController(DownloadHost.ItemHolder row, videos.SeasonEpisode episode, int index, CastSession session) {
        this.host = null;
        this.listener = null;
        this.holder = null;
        this.row = row;
        this.episode = episode;
        this.index = index;
        this.session = session;
    }

    @Override
    public void onItemsLoaded(ArrayList<streams.Episode> qualities, boolean multiple) {
        if (multiple) {
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = qualities.get(i).label;
            }
            new AlertDialog.Builder(row.handler.context).setTitle(com.pandaflix.R.string.select_qualities)
                    .setItems(labels, new app.ui.click.ServerChoiceListener(new DownloadHost.ItemHolder.ResolveCallback(row),
                            episode, qualities, index, 3))
                    .show();
        } else if (session != null && session.isConnected()) {
            row.castEpisode(episode, session, qualities.get(0).url);
        } else {
            row.playEpisode(episode, index, qualities.get(0).url, episode.getVideos().get(index));
        }
    }

    @Override
    public void onError() {
        Toast.makeText(row.handler.context, com.pandaflix.R.string.media_error, Toast.LENGTH_SHORT).show();
    }
}
