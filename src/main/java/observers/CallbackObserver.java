/*
 * Wraps one LambdaObserver built from the two consumers, so the class is both an Observer and a
 * Disposable, and every call is forwarded to that observer. Completion runs an empty action and
 * the subscription hook an empty consumer, so only values and errors reach the caller.
 */
package observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * Hands each value to onNext and an error to onError (RxJava's LambdaObserver).
 */
public class CallbackObserver<T> implements Observer<T>, Disposable {

    private final LambdaObserver<T> observer;

    public CallbackObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        observer.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void dispose() {
        // The delegate cancels the upstream subscription it holds. isDisposed reports that same
        // delegate's state.
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
