package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.DispatchPoster;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiService;
import logging.Logger;
import subscriptions.SubscriptionItem;
import we.AnimeStatusHelper;

/**
 * The signed-in user's subscription as the payment side reports it: plans (PayPal and the rest)
 * or payments (Stripe). ended holds the user once an answer says the subscription is over.
 */
public class PlansViewModel extends ViewModel {

    public final MutableLiveData<SubscriptionItem> plans = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionItem> payments = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionItem> ended = new MutableLiveData<>();

    private final ApiService api;
    private final AnimeStatusHelper authManager;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PlansViewModel(ApiService api, AnimeStatusHelper authManager) {
        this.api = api;
        this.authManager = authManager;
    }

    public void loadPlans() {
        disposables.add(api.getSubscriptionPlans(authManager.authorization()).subscribeOn(Schedulers.io())
                .subscribe(new DispatchPoster(plans, 3), Logger.tag("PlansViewModel")::warn));
    }

    /** Forgets the last payments answer, so that only a new one reaches the observers. */
    public void resetPayments() {
        payments.setValue(null);
    }

    public void loadPayments() {
        disposables.add(api.getSubscriptionPayments(authManager.authorization()).subscribeOn(Schedulers.io())
                .subscribe(new DispatchPoster(payments, 3), Logger.tag("PlansViewModel")::warn));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
