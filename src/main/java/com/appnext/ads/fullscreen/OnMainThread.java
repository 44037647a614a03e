/*
 * Static helpers that add observeOn(main thread) to four reactive types, so downstream callbacks
 * run on the Android main thread. Where upstream work runs is left to the caller.
 */
package com.appnext.ads.fullscreen;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import rxsingle.SingleTask;

/**
 * A request that already has subscribeOn(io) is observed on the main thread, ready to subscribe
 * to.
 */
public final class OnMainThread {

    /**
     * There is nothing to instantiate; every method is static.
     */
    private OnMainThread() {
    }

    public static <T> SingleTask<T> observe(Single<T> source) {
        // The Single is switched to the main thread first, then wrapped in a new SingleTask.
        return new SingleTask<>(source.observeOn(AndroidSchedulers.mainThread()));
    }

    public static <T> app.reactive.AsyncSource<T> observe(app.reactive.AsyncSource<T> source) {
        return new app.reactive.AsyncSource<>(source.observeOn(AndroidSchedulers.mainThread()));
    }

    public static <T> Observable<T> observe(Observable<T> source) {
        // Here the switched Observable is returned as is, with no wrapper.
        return source.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> dk.Request<T> observe(dk.Request<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread());
    }
}
