/*
 * Starts an episode download from its list row when the settings allow downloads, and otherwise
 * shows a message saying downloads are disabled.
 */
package app.ui.click;

import android.content.Context;
import android.view.View;

import com.pandaflix.R;

import media.Episode;
import util.MessageDialogs;

public final class DownloadClickListener implements View.OnClickListener {
    public final AnimeEpisodesAdapter.AnimeEpisodeHolder holder;
    public final Episode item;
    public final int position;

    public DownloadClickListener(AnimeEpisodesAdapter.AnimeEpisodeHolder holder, Episode item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        AnimeEpisodesAdapter.AnimeEpisodeHolder holder = this.holder;
        Episode anime = this.item;
        int position = this.position;
        // Only a value of exactly 1 enables downloads; 0 or any other value shows the
        // download_disabled string in a message dialog.
        if (holder.outer.settingsManager.getSettings().getEnableDownload() == 1) {
            holder.startDownload(anime, position);
        } else {
            Context context = holder.outer.context;
            MessageDialogs.showMessage(context, context.getString(R.string.download_disabled));
        }
    }
}
