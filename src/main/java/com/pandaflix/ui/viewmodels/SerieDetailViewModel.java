package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiService;
import logging.Logger;
import mediadetail.MediaDetail;
import com.pandaflix.EasyPlexApp;
import di.Injector;
import media.EpisodeSection;
import responses.PlaybackProgress;
import settings.AnimeStatusHelper;

/**
 * A serie's details screen: the episode to resume and its watch progress.
 */
public class SerieDetailViewModel extends ViewModel {

    /** The episode the user is in the middle of. */
    public final MutableLiveData<EpisodeSection> resume = new MutableLiveData<>();
    /** The serie's details, as last fetched. */
    public final MutableLiveData<MediaDetail> serieDetails = new MutableLiveData<>();
    /** The local watchlist, where the serie is added and removed. */
    public final repository.MediaRepository repository = Injector.getMediaRepository(EasyPlexApp.context);

    private final ApiService api;
    private final we.AnimeStatusHelper authManager;
    /** The auth manager under the name the report dialog reads. */
    public final we.AnimeStatusHelper tokenManager;
    /** The answer to the last report sent from the screen. */
    public final androidx.lifecycle.MutableLiveData<resource.Resource> submitResult = new androidx.lifecycle.MutableLiveData<>();
    private final AnimeStatusHelper settingsManager;
    /** The view model's running work, disposed when it is cleared. */
    public final disposables.DisposableBag disposables = new disposables.DisposableBag();

    public SerieDetailViewModel(ApiService api, we.AnimeStatusHelper authManager, AnimeStatusHelper settingsManager) {
        this.api = api;
        this.authManager = authManager;
        this.tokenManager = authManager;
        this.settingsManager = settingsManager;
    }

    /** Takes the serie off the local watchlist, in the background. */
    public void removeFromWatchlist(models.Serie serie) {
        disposables.add(io.reactivex.Completable.fromAction(new com.applovin.exoplayer2.a.q_2(this, serie, 10)).subscribeOn(Schedulers.io()).subscribe());
    }

    public void loadResume(String serieId) {
        disposables.add(api.getResumeEpisode(serieId, authManager.authorization()).subscribeOn(Schedulers.io())
                .subscribe(resume::postValue, Logger.tag("SerieDetailViewModel")::warn));
    }

    /** Fetches the serie's details again, into serieDetails. */
    public void fetchDetails(int serieId) {
        disposables.add(api.getSeriesById(String.valueOf(serieId), settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io())
                .subscribe(serieDetails::postValue, new com.applovin.exoplayer2.a.n_2(this, 17)));
    }

    /** Whether the serie is among the user's online favourites. */
    public final MutableLiveData<userdata.WatchlistResult> favoriteStatus = new MutableLiveData<>();

    public void loadFavoriteStatus(String serieId) {
        disposables.add(api.getFavoriteStatus(serieId).subscribeOn(Schedulers.io())
                .subscribe(favoriteStatus::postValue, new com.applovin.exoplayer2.a.n_2(this, 17)));
    }

    /** The episode with the sources of its servers. */
    public Single<responses.EpisodeStreamsResponse> getEpisodeStreams(String episodeId) {
        return api.getSerieEpisodeStreams(episodeId, settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io());
    }

    /** The progress saved for the episode, as LiveData. */
    public LiveData<PlaybackProgress> getProgress(int episodeId) {
        MutableLiveData<PlaybackProgress> progress = new MutableLiveData<>();
        disposables.add(getEpisode(String.valueOf(episodeId), settingsManager.getSettings().apiToken)
                .subscribe(progress::postValue, Logger.tag("SerieDetailViewModel")::warn));
        return progress;
    }

    /** The progress saved for the episode, as the server request. */
    public Single<PlaybackProgress> getEpisode(String episodeId, String apiToken) {
        return api.getProgress(episodeId, apiToken).subscribeOn(Schedulers.io());
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }

    /** The last request error, for the screen to report. */
    public final androidx.lifecycle.MutableLiveData<Throwable> error = new androidx.lifecycle.MutableLiveData<>();

    /** A request failed: it is logged and handed to the screen. */
    public static void handleError(SerieDetailViewModel viewModel, Throwable error) {
        logging.Logger.tag("SerieDetailViewModel").warn(error);
        viewModel.error.postValue(error);
    }
}
