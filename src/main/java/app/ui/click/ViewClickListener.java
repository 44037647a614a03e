/*
 * Handles a tap on an episode row. Mode 0 forwards the episode and position to the holder's
 * onEpisodeClicked. Any other mode opens a popup menu of episode actions anchored on the tapped
 * view, with the comments item hidden by a setting.
 */
package app.ui.click;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import model.Episode;
import app.ui.callbacks.DownloadHandler;
import app.ui.callbacks.EpisodeMenuClickListener;

/**
 * Click listener for episode item actions
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * 0 calls the episode click handler; any other value opens the popup.
     */
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final Episode episode;
    /**
     * Position captured when the listener is built and passed on unchanged.
     */
    public final int position;

    public ViewClickListener(RecyclerView.ViewHolder holder, Episode episode, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ((AnimeEpisodesAdapter.AnimeEpisodeHolder) holder).onEpisodeClicked(episode, position);
                break;

            default:
                // In this branch holder must be a DownloadHost, whose outer object supplies the
                // settings.
                DownloadHandler.DownloadHost host = (DownloadHandler.DownloadHost) holder;
                Episode episode = this.episode;
                int position = this.position;
                PopupMenu popup = new PopupMenu(view.getContext(), view);
                popup.inflate(R.menu.episode_item_popup);
                // The comments item is hidden only when the comments-hidden setting is exactly 1.
                popup.getMenu().findItem(R.id.episode_comments).setVisible(host.outer.settingsManager.getSettings().getCommentsHidden() != 1);
                ((androidx.appcompat.view.menu.MenuBuilder) popup.getMenu()).setOptionalIconsVisible(true);
                // Menu selections go to EpisodeMenuClickListener with the same host, episode and
                // position.
                popup.setOnMenuItemClickListener(new EpisodeMenuClickListener(host, episode, position));
                popup.show();
                break;
        }
    }
}
