package reactive;

import io.reactivex.Observer;

/**
 * RxJava's Observer under the name the app's observers implement.
 */
public interface ResultObserver extends Observer<Object> {
}
