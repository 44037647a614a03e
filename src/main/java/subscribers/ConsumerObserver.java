/*
 * Wraps RxJava's ConsumerSingleObserver and forwards every SingleObserver and Disposable call to
 * it unchanged, so the two consumers get that class's handling.
 */
package subscribers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * Hands a single value to onSuccess, or the error to onError (RxJava's ConsumerSingleObserver).
 */
public class ConsumerObserver<T> implements SingleObserver<T>, Disposable {

    private final ConsumerSingleObserver<T> observer;

    public ConsumerObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        // The wrapped observer keeps the upstream Disposable it receives in onSubscribe.
        observer = new ConsumerSingleObserver<>(onSuccess, onError);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void dispose() {
        // Cancels the upstream subscription the wrapped observer holds.
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
