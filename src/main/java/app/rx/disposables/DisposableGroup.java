/*
 * Collects subscriptions in one CompositeDisposable so they can be disposed together. clear
 * disposes all those added so far and leaves the group usable for new ones.
 */
package app.rx.disposables;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A screen's background work, disposed together with the screen.
 */
public final class DisposableGroup implements disposables.DisposableContainer {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clear() {
        disposables.clear();
    }
}
