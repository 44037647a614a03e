package animeobservers;

import androidx.lifecycle.Observer;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import mediadetail.MediaDetail;

/**
 * Shows an anime's details on its screen each time they arrive; kind tells its uses apart.
 */
public class AnimeObserver implements Observer<MediaDetail> {

    public final AnimeDetailsActivity activity;
    public final int kind;

    public AnimeObserver(AnimeDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(MediaDetail details) {
        activity.showDetails(details);
    }
}
