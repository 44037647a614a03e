package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import animefilter.AnimeFilterHelper;
import app.livedata.ViewModelLoaderSwitch;
import pagination.PageSources;

/**
 * Movies, series and animes by genre.
 */
public class GenresViewModel extends ViewModel {

    public final AnimeFilterHelper animeFilterHelper;
    public final PagedList.Config pagingConfig = PageSources.config();
    /** The list the screen shows, for example "latestanimes". */
    public final MutableLiveData<String> type = new MutableLiveData<>();

    public GenresViewModel(AnimeFilterHelper animeFilterHelper) {
        this.animeFilterHelper = animeFilterHelper;
    }

    /** The animes of the current type, page by page. */
    @SuppressWarnings("unchecked")
    public LiveData<PagedList> getItems() {
        return Transformations.switchMap(type, new ViewModelLoaderSwitch(this, 0));
    }
}
