package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pandaflix.EasyPlexApp;

import animefilter.AnimeFilterHelper;
import di.Injector;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiService;
import logging.Logger;
import mediadetail.MediaDetail;
import resource.Resource;
import settings.AnimeStatusHelper;

/**
 * An anime's details screen: the anime's details, and the local watchlist it is added to.
 */
public class AnimeViewModel extends ViewModel {

    /** The anime's details, as last fetched. */
    public final MutableLiveData<MediaDetail> animeDetails = new MutableLiveData<>();
    /** The local watchlist, where the anime is added and removed. */
    public final repository.MediaRepository repository = Injector.getMediaRepository(EasyPlexApp.context);

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The media repository the report and comment requests go through. */
    public final repository.AnimeRepository animeRepository = new repository.AnimeRepository(Injector.getAuthManager(EasyPlexApp.context),
            Injector.getSettingsManager(EasyPlexApp.context));
    /** The media repository under the name the details observer reads the comments through. */
    public final AnimeFilterHelper filterHelper = animeRepository;
    /** The anime's comments and the cast the movie database gives, as loaded. */
    public final MutableLiveData<comments.CommentsResponse> commentsLiveData = new MutableLiveData<>();
    public final MutableLiveData<extras.ExtraInfo> extraInfoLiveData = new MutableLiveData<>();
    /** The anime's details, as loaded last. */
    public final MutableLiveData<media.MediaItem3> detailsData = new MutableLiveData<>();
    /** The server's answer to a sent report. */
    public final MutableLiveData<Resource> reportLiveData = new MutableLiveData<>();

    /** commentsLiveData under the name the comments dialog observes. */
    public final MutableLiveData<comments.CommentsResponse> comments = commentsLiveData;

    /** The id of the season whose episodes are shown. */
    public final MutableLiveData<String> selectedId = new MutableLiveData<>();

    private final ApiService api;
    public final AnimeStatusHelper settingsManager;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AnimeViewModel(ApiService api, AnimeStatusHelper settingsManager) {
        this.api = api;
        this.settingsManager = settingsManager;
    }

    /** Fetches the anime's details again, into animeDetails. */
    public void fetchDetails(int animeId) {
        disposables.add(api.getAnimeById(String.valueOf(animeId), settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io())
                .subscribe(animeDetails::postValue, Logger.tag("AnimeViewModel")::warn));
    }

    /** Loads the anime's details, into detailsData. */
    public void getDetails(String animeId) {
        disposables.add(api.getAnimeDetails(animeId, settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io())
                .subscribe(detailsData::postValue, new com.applovin.exoplayer2.h.l0_2(this, 0)));
    }

    /** Fetches the anime's comments again, into commentsLiveData. */
    public void loadComments(int animeId) {
        disposables.add(api.getAnimeComments(animeId, settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io())
                .subscribe(new app.livedata.SearchResultPoster(commentsLiveData, 0), Logger.tag("AnimeViewModel")::warn));
    }

    /** The episodes of the season seasonId, as LiveData. */
    public androidx.lifecycle.LiveData<java.util.List<model.Episode>> getSeasonEpisodes(String seasonId) {
        MutableLiveData<java.util.List<model.Episode>> episodes = new MutableLiveData<>();
        disposables.add(api.getSeasonEpisodes(seasonId, settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io())
                .subscribe(episodes::postValue, Logger.tag("AnimeViewModel")::warn));
        return episodes;
    }

    /** The saved watch progress of the episode, as LiveData. */
    public androidx.lifecycle.LiveData<responses.PlaybackProgress> getResumeById(int episodeId) {
        MutableLiveData<responses.PlaybackProgress> progress = new MutableLiveData<>();
        disposables.add(fetchResume(String.valueOf(episodeId), settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io())
                .subscribe(progress::postValue, Logger.tag("AnimeViewModel")::warn));
        return progress;
    }

    /** The saved watch progress of the episode, as the server request. */
    public io.reactivex.Single<responses.PlaybackProgress> fetchResume(String episodeId, String apiKey) {
        return api.getProgress(episodeId, apiKey);
    }

    /** A failed request: logged, the screen keeps what it shows. */
    public static void handleError(AnimeViewModel viewModel, Throwable error) {
        Logger.tag("AnimeViewModel").warn(error);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
        disposables.dispose();
    }
}
