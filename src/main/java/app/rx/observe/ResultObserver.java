package app.rx.observe;

import io.reactivex.MaybeObserver;

/**
 * RxJava's MaybeObserver under the name the play gates implement.
 */
public interface ResultObserver extends MaybeObserver<Object> {
}
