package dk;

import io.reactivex.Observer;

/**
 * RxJava's Observer under the name the details screens' subscribers implement.
 */
public interface ResultObserver extends Observer<Object> {
}
