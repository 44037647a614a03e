/*
 * The AtomicReference this class extends holds the upstream Disposable. It is set once in
 * onSubscribe and swapped to DISPOSED on a terminal event or on dispose, and isDisposed checks for
 * that marker.
 */
package jk;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A Single's observer, as RxJava's ConsumerSingleObserver: hands the value to onSuccess and the
 * error to onError, and can be disposed.
 */
public class ConsumerSingleObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {

    private final Consumer<? super T> onSuccess;
    private final Consumer<? super Throwable> onError;

    public ConsumerSingleObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce refuses a second Disposable: it disposes the new one and reports a protocol
        // error through RxJavaPlugins.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        // Marks the observer finished before the consumer runs, so isDisposed is already true
        // inside it. A lazySet is enough because the Single is done after success.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable e) {
            // A throwing consumer's error goes to the global RxJava handler rather than back into
            // the Single.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(error);
        } catch (Throwable e) {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
