/*
 * Handles a pick in the anime entry spinner: points the view model at the chosen id, builds a new
 * episodes adapter and re-observes the episode list. The picked item supplies the id, title and
 * poster. The MediaItem3 supplies the anime id, description, background, release and type. Each
 * pick swaps the LiveData stored in the episodes field, so this listener keeps one observer at a
 * time.
 */
package app.ui.click;

import android.view.View;
import android.widget.AdapterView;

import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.viewmodels.AnimeViewModel;

import anime.AnimeEpisode;
import mappers.AnimeCollectionMapper;
import media.MediaItem3;

public final class AnimeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AnimeDetailsActivity activity;
    public final MediaItem3 movie;
    /** The picked entry's episodes as observed; released when another entry is picked. */
    public androidx.lifecycle.LiveData<Object> episodes;

    public AnimeSpinnerListener(AnimeDetailsActivity activity, MediaItem3 movie) {
        this.activity = activity;
        this.movie = movie;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Spinner items must be AnimeEpisode objects; the id is turned into a string before it
        // goes into selectedId.
        final AnimeEpisode mAnime = (AnimeEpisode) parent.getItemAtPosition(position);
        String seasonId = String.valueOf(mAnime.getId());
        final String title = mAnime.getTitle();
        final String poster = mAnime.getPoster();

        // Update the classic live data for the observable!

        // The previous pick's observer goes first, so the new id loads its episodes once.
        if (episodes != null) {
            episodes.removeObservers(activity);
        }
        activity.animeViewModel.selectedId.setValue(seasonId);

        String animeId = movie.getId();
        String description = movie.getDescription();
        String background = movie.getPosterPath();
        int release = movie.getRelease();
        activity.episodesAdapter = new AnimeEpisodesAdapter(animeId,
                poster, seasonId, title, activity.sharedPreferences, activity.authManager, activity.settingsManager, activity.mediaRepository, description,
                release, activity.tokenManager, activity,
                background, movie, activity.mediaGenre, movie.getType());

        AnimeViewModel viewModel = activity.animeViewModel;
        // switchMap reruns the mapper whenever selectedId changes and exposes the latest LiveData
        // it returns. Because observing starts after setValue, the new id's episodes arrive
        // straight away.
        episodes = androidx.lifecycle.Transformations.switchMap(viewModel.selectedId, new AnimeCollectionMapper(viewModel, 1));
        episodes.observe(activity, new SelectionResultObserver(AnimeSpinnerListener.this, 1));

        // The adapter is attached and the loaded flag set before onDataLoaded runs, so that method
        // sees the flag as true.
        activity.binding.episodesRecycler.setAdapter(activity.episodesAdapter);
        activity.isEpisodesLoaded = true;
        activity.onDataLoaded();

    }

    @Override
    public final void onNothingSelected(AdapterView<?> p) {
        /*NOP*/
    }
}
