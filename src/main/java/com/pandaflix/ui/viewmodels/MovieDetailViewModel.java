package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import animefilter.AnimeFilterHelper;
import comments.CommentsResponse;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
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

    /** The movie's comments, as last loaded. */
    public final MutableLiveData<CommentsResponse> commentsLiveData = new MutableLiveData<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public MovieDetailViewModel(AnimeFilterHelper animeFilterHelper) {
        this.animeFilterHelper = animeFilterHelper;
    }

    /** Loads the movie's comments into commentsLiveData; a failed load leaves it as it was. */
    public void loadComments(int movieId) {
        compositeDisposable.add(animeFilterHelper.apiService.getMovieComments(movieId).subscribeOn(Schedulers.io())
                .subscribe(new app.livedata.DispatchPoster(commentsLiveData, 10), error -> { }));
    }

    /** The genre whose media the related list shows (of the kind in selectedValue). */
    public final MutableLiveData<String> genreId = new MutableLiveData<>();
    /** How far the user watched the movie, once loaded. */
    public final MutableLiveData<userdata.MovieProgress> movieProgress = new MutableLiveData<>();

    /** Loads how far the user watched the movie into movieProgress; none leaves it as it was. */
    public void loadProgress(String movieId, String apiToken) {
        compositeDisposable.add(animeFilterHelper.apiService.getMovieProgress(movieId, apiToken).subscribeOn(Schedulers.io())
                .subscribe(movieProgress::postValue, error -> { }));
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
