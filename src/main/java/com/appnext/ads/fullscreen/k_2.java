package com.appnext.ads.fullscreen;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import rxsingle.SingleTask;

/**
 * R8-outlined helper of the app (not Appnext): a request that already has subscribeOn(io) is
 * observed on the main thread, ready to subscribe to.
 */
public final class k_2 {

    private k_2() {
    }

    public static <T> SingleTask<T> d(Single<T> source) {
        return new SingleTask<>(source.observeOn(AndroidSchedulers.mainThread()));
    }

    public static <T> app.reactive.AsyncSource<T> d(app.reactive.AsyncSource<T> source) {
        return new app.reactive.AsyncSource<>(source.observeOn(AndroidSchedulers.mainThread()));
    }

    public static <T> Observable<T> d(Observable<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> dk.Request<T> d(dk.Request<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread());
    }
}
