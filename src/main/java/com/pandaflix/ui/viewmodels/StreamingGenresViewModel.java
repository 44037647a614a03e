package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import animefilter.AnimeFilterHelper;
import pagination.PageSources;

/**
 * Live streams by genre: genreId and type hold the genre the screens switch their lists on.
 */
public class StreamingGenresViewModel extends ViewModel {

    public final AnimeFilterHelper animeFilterHelper;
    public final PagedList.Config pagingConfig = PageSources.config();
    public final MutableLiveData<String> genreId = new MutableLiveData<>();
    public final MutableLiveData<String> type = new MutableLiveData<>();

    public StreamingGenresViewModel(AnimeFilterHelper animeFilterHelper) {
        this.animeFilterHelper = animeFilterHelper;
    }
}
