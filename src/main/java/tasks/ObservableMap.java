package tasks;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Runs a task when subscribed and emits its result.
 */
public final class ObservableMap extends Observable<Object> {

    private final Callable<?> task;

    public ObservableMap(Callable<?> task) {
        this.task = task;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        Observable.<Object>fromCallable(task::call).subscribe(observer);
    }
}
