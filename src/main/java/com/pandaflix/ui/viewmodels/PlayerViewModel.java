/*
 * Runs the player's server requests off the main thread and delivers each answer to a LiveData
 * field. Each observer joins one disposable group, which is disposed when the view model is
 * cleared, so an answer arriving after that is dropped. The same AnimeFilterHelper backs both
 * repository fields.
 */
package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import animefilter.AnimeFilterHelper;
import introdata.SkipIntroData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import media.MediaItem3;
import mediadetail.MediaDetail;
import rxdisposables.DisposableGroup;
import rxobservers.ConsumerObserver;
import subtitledata.SubtitlesData;
import viewmodelcallbacks.DataConsumer;
import viewmodelcallbacks.ErrorConsumer;

/**
 * The player's requests: the servers and subtitles of what plays, the skip-intro point and the
 * serie or anime that comes next. Each answer arrives in its LiveData.
 */
public class PlayerViewModel extends ViewModel {

    /**
     * Holds every request's observer, so all of them can be stopped together in onCleared.
     */
    public final DisposableGroup compositeDisposable = new DisposableGroup();
    public final AnimeFilterHelper mediaRepository;
    public final AnimeFilterHelper streamRepository;
    public final MutableLiveData<MediaItem3> streamsLiveData = new MutableLiveData<>();
    public final MutableLiveData<SkipIntroData> skipIntroLiveData = new MutableLiveData<>();
    public final MutableLiveData<SubtitlesData> subtitlesLiveData = new MutableLiveData<>();
    public final MutableLiveData<MediaDetail> mediaDetailLiveData = new MutableLiveData<>();
    public final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();

    public PlayerViewModel(AnimeFilterHelper mediaRepository) {
        this.mediaRepository = mediaRepository;
        // Both fields point to one instance, so calls made through either one reach the same api
        // service.
        this.streamRepository = mediaRepository;
    }

    /** The movie streaming from this link, with its subtitles, into streamsLiveData. */
    public void loadMovieSubtitles(String url, String apiToken) {
        // Successful values go to streamsLiveData. Failures go to the ErrorConsumer, which is
        // handed this view model.
        ConsumerObserver<MediaItem3> observer = new ConsumerObserver<>(new DataConsumer<>(streamsLiveData, 0), new ErrorConsumer(this, 0));
        mediaRepository.apiService.getMovieSubtitles(url, apiToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // The observer is added once subscribed. If the view model is cleared before the answer
        // comes, disposing the group cancels it.
        compositeDisposable.add(observer);
    }

    @Override
    protected void onCleared() {
        // After dispose the group is finished, so this view model must not start requests once it
        // is cleared.
        compositeDisposable.dispose();
    }
}
