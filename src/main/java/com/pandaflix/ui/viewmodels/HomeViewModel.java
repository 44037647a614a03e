package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.DispatchPoster;
import comments.CommentsResponse;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiService;
import logging.Logger;
import subscriptions.SubscriptionItem;
import we.AnimeStatusHelper;

/**
 * The home screen's sections and the signed-in user, from the server.
 */
public class HomeViewModel extends ViewModel {

    /** The sections; without an answer they stay as they were. */
    public final MutableLiveData<CommentsResponse> home = new MutableLiveData<>();

    /** The signed-in user's subscription state; null while it loads. */
    public final MutableLiveData<SubscriptionItem> subscription = new MutableLiveData<>();

    private final ApiService api;
    private final AnimeStatusHelper authManager;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public HomeViewModel(ApiService api, AnimeStatusHelper authManager) {
        this.api = api;
        this.authManager = authManager;
    }

    public void loadHome() {
        disposables.add(api.getHome().subscribeOn(Schedulers.io())
                .subscribe(new DispatchPoster(home, 1), Logger.tag("HomeViewModel")::warn));
    }

    /** The signed-in user as the server has it now. */
    public Observable<SubscriptionItem> getUser() {
        subscription.setValue(null);
        return api.getUser(authManager.authorization()).subscribeOn(Schedulers.io()).doOnNext(subscription::postValue);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
