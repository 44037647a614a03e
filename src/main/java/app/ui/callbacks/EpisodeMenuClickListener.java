/*
 * Handles a pick in an episode row's popup menu, where only the comments entry is consumed. That
 * entry asks the outer object's API service for this episode's comments and hands the answer to an
 * EpisodeCommentsObserver built on the same outer object. Any other entry returns false, leaving
 * it unhandled.
 */
package app.ui.callbacks;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.pandaflix.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.Episode;

/**
 * An episode row's menu in a list with a comment box: its comments entry shows the episode's
 * comments there.
 */
public final class EpisodeMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public final DownloadHandler.DownloadHost host;
    public final Episode episode;
    public final int position;

    public EpisodeMenuClickListener(DownloadHandler.DownloadHost host, Episode episode, int position) {
        this.host = host;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.episode_comments) {
            return false;
        }
        // The request runs on the IO scheduler and its answer arrives on the main thread, where
        // the observer can update views.
        host.outer.repository.apiService.getEpisodeComments(episode.getEpisodeId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeCommentsObserver(host.outer));
        return true;
    }
}
