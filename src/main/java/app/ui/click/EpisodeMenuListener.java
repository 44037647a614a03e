/*
 * Handles an anime episode row's popup menu by showing that episode's comments through the row
 * holder when the comments item is picked.
 */
package app.ui.click;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.pandaflix.R;

import model.Episode;

/**
 * The episode row's menu: its comments entry shows the episode's comments in the list's comment box.
 */
public final class EpisodeMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final AnimeEpisodesAdapter.AnimeEpisodeHolder holder;
    public final Episode episode;
    public final int position;

    public EpisodeMenuListener(AnimeEpisodesAdapter.AnimeEpisodeHolder holder, Episode episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any other item is reported as not handled by this listener.
        if (item.getItemId() != R.id.episode_comments) {
            return false;
        }
        holder.showComments(episode);
        // True marks the menu click as consumed.
        return true;
    }
}
