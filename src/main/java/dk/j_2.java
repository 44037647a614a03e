package dk;

import ek.b_2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An RxJava Observer whose a gets each value (onNext) and b the subscription (onSubscribe).
 */
public interface j_2 extends Observer<Object> {

    void a(Object value);

    void b(b_2 disposable);

    @Override
    default void onNext(Object value) {
        a(value);
    }

    @Override
    default void onSubscribe(Disposable disposable) {
        b(b_2.of(disposable));
    }
}
