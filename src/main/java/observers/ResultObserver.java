package observers;

import ek.b_2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava's Observer under the name the app's observers implement. Some take each value as
 * onResult and the subscription as onSubscribed (an ek.b_2); the others implement onNext and
 * onSubscribe themselves.
 */
public interface ResultObserver<T> extends Observer<T> {

    /** The value the source emitted; observers that implement onNext take it there instead. */
    default void onResult(T value) {
    }

    /** The subscription; observers that implement onSubscribe take it there instead. */
    default void onSubscribed(b_2 disposable) {
    }

    @Override
    default void onNext(T value) {
        onResult(value);
    }

    @Override
    default void onSubscribe(Disposable disposable) {
        onSubscribed(b_2.of(disposable));
    }
}
