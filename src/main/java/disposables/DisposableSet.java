/*
 * Holds subscriptions so that one dispose call ends all of them, and is itself a Disposable, so an
 * owner can keep it as a single subscription.
 */
package disposables;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The subscriptions an owner disposes of together (RxJava's CompositeDisposable).
 */
public class DisposableSet implements Disposable {

    private final CompositeDisposable set = new CompositeDisposable();

    /**
     * Once the set is disposed, RxJava disposes the added item at once and returns false.
     */
    public boolean add(Disposable disposable) {
        return set.add(disposable);
    }

    @Override
    public void dispose() {
        set.dispose();
    }

    @Override
    public boolean isDisposed() {
        return set.isDisposed();
    }
}
