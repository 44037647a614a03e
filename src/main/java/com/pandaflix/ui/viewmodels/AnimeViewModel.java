package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pandaflix.EasyPlexApp;

import di.Injector;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiService;
import logging.Logger;
import mediadetail.MediaDetail;
import settings.AnimeStatusHelper;

/**
 * An anime's details screen: the anime's details, and the local watchlist it is added to.
 */
public class AnimeViewModel extends ViewModel {

    /** The anime's details, as last fetched. */
    public final MutableLiveData<MediaDetail> animeDetails = new MutableLiveData<>();
    /** The local watchlist, where the anime is added and removed. */
    public final repository.MediaRepository repository = Injector.getMediaRepository(EasyPlexApp.context);

    private final ApiService api;
    private final AnimeStatusHelper settingsManager;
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

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
