/*
 * Adapts an RxJava Disposable to b_2: one that already is one is returned unchanged, and any other
 * is wrapped so that dispose and isDisposed go to it.
 */
package ek;

import io.reactivex.disposables.Disposable;

/**
 * An RxJava Disposable, as the app's observers get their subscription.
 */
public interface b_2 extends Disposable {

    static b_2 of(Disposable disposable) {
        if (disposable instanceof b_2) {
            return (b_2) disposable;
        }
        return new b_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
