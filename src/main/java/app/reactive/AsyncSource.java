/*
 * Wraps an RxJava Single so callers can chain runOn and attach. Each subscriber is passed straight
 * to the wrapped Single, and runOn returns a new wrapper rather than changing this one.
 */
package app.reactive;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * A single-value request (an RxJava Single): runOn is subscribeOn, attach is subscribe.
 */
public class AsyncSource<T> extends Single<T> {

    private final Single<T> source;

    public AsyncSource(Single<T> source) {
        this.source = source;
    }

    public AsyncSource<T> runOn(Scheduler scheduler) {
        return new AsyncSource<>(source.subscribeOn(scheduler));
    }

    public void attach(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
