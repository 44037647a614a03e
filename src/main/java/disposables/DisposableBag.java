package disposables;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The running work of a view model, disposed together when the view model is cleared.
 */
public final class DisposableBag {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** Disposes the work added so far; the bag takes new work. */
    public void clear() {
        disposables.clear();
    }

    public void dispose() {
        disposables.dispose();
    }
}
