package app.reactive;

import app.disposables.SubscriptionHandle;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava's Observer under the name the details observers implement: onResult is onNext and
 * onStart is onSubscribe.
 */
public interface ResultObserver extends Observer<Object> {

    void onResult(Object value);

    void onStart(SubscriptionHandle handle);

    @Override
    default void onNext(Object value) {
        onResult(value);
    }

    @Override
    default void onSubscribe(Disposable disposable) {
        onStart(SubscriptionHandle.of(disposable));
    }
}
