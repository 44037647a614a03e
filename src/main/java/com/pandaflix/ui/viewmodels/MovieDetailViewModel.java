package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import animefilter.AnimeFilterHelper;
import com.pandaflix.EasyPlexApp;
import di.Injector;
import pagination.PageSources;

/**
 * A movie's screen: selectedValue is the kind of media its related list shows.
 */
public class MovieDetailViewModel extends ViewModel {

    public final AnimeFilterHelper animeFilterHelper;
    public final PagedList.Config pagingConfig = PageSources.config();
    public final MutableLiveData<String> selectedValue = new MutableLiveData<>();
    /** The local watchlist, where the movie is added and removed. */
    public final repository.MediaRepository repository = Injector.getMediaRepository(EasyPlexApp.context);

    public MovieDetailViewModel(AnimeFilterHelper animeFilterHelper) {
        this.animeFilterHelper = animeFilterHelper;
    }
}
