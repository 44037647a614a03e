package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import java.util.ArrayList;
import java.util.List;

import animefilter.AnimeFilterHelper;
import genres.Genre;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import pagination.PageSources;

/**
 * Live streams by genre: genreId and type hold the genre the screens switch their lists on.
 */
public class StreamingGenresViewModel extends ViewModel {

    public final AnimeFilterHelper animeFilterHelper;
    public final PagedList.Config pagingConfig = PageSources.config();
    public final MutableLiveData<String> genreId = new MutableLiveData<>();
    public final MutableLiveData<String> type = new MutableLiveData<>();
    /** The streaming genres, as last loaded; a failed load gives an empty list. */
    public final MutableLiveData<List<Genre>> genres = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public StreamingGenresViewModel(AnimeFilterHelper animeFilterHelper) {
        this.animeFilterHelper = animeFilterHelper;
    }

    /** Loads the streaming genres from the server into genres. */
    public void loadGenres() {
        disposables.add(animeFilterHelper.apiService.getGenres("streaming").subscribeOn(Schedulers.io())
                .subscribe(genres::postValue, error -> genres.postValue(new ArrayList<>())));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
