package app.disposables;

import io.reactivex.disposables.Disposable;

/**
 * RxJava's Disposable under the name the details observers get it.
 */
public interface SubscriptionHandle extends Disposable {

    static SubscriptionHandle of(Disposable disposable) {
        if (disposable instanceof SubscriptionHandle) {
            return (SubscriptionHandle) disposable;
        }
        return new SubscriptionHandle() {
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
