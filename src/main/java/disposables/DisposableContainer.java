package disposables;

import io.reactivex.disposables.Disposable;

/**
 * Keeps the work a screen started, so that it can be disposed with the screen.
 */
public interface DisposableContainer {

    void add(Disposable disposable);
}
