package app.ui.click;

import androidx.lifecycle.Observer;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem3;

/**
 * A LiveData observer that runs the case its {@code kind} names on {@code target}. Kind 6: the
 * servers of the movie or stream that plays, which the player's streams panel offers.
 */
public final class PlaybackObserver implements Observer<Object> {

    public final Object target;
    public final int kind;

    public PlaybackObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            // The anime screen's favourite icon follows the online favourites' status.
            com.pandaflix.ui.animes.AnimeDetailsActivity activity = (com.pandaflix.ui.animes.AnimeDetailsActivity) target;
            activity.isFavoriteOnline = ((userdata.WatchlistResult) value).getStatus() == 1;
            activity.binding.favoriteIcon.setImageResource(activity.isFavoriteOnline ? com.pandaflix.R.drawable.ic_in_favorite : com.pandaflix.R.drawable.ic_add);
            return;
        }
        ((EasyPlexMainPlayer) target).showStreams(((MediaItem3) value).getVideos());
    }
}
