/*
 * Adapts any RxJava Disposable to ResourceHandle: one that already is one is returned as is, and
 * any other is wrapped so that dispose and isDisposed both go to it.
 */
package disposables;

import io.reactivex.disposables.Disposable;

/**
 * RxJava's Disposable under the name the app's subscribers get it.
 */
public interface ResourceHandle extends Disposable {

    static ResourceHandle of(Disposable disposable) {
        if (disposable instanceof ResourceHandle) {
            return (ResourceHandle) disposable;
        }
        // The wrapper keeps no state of its own, so its disposed flag is always the wrapped one's.
        return new ResourceHandle() {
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
