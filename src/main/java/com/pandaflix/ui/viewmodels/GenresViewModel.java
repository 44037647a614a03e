package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import animefilter.AnimeFilterHelper;
import pagination.PageSources;

/**
 * Movies, series and animes by genre.
 */
public class GenresViewModel extends ViewModel {

    public final AnimeFilterHelper animeFilterHelper;
    public final PagedList.Config pagingConfig = PageSources.config();

    public GenresViewModel(AnimeFilterHelper animeFilterHelper) {
        this.animeFilterHelper = animeFilterHelper;
    }
}
