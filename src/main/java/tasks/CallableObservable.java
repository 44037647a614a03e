/*
 * Calls the task anew on each subscription and sends its single result, then completion, to the
 * subscriber.
 */
package tasks;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Runs a task when subscribed and emits its result.
 */
public final class CallableObservable extends Observable<Object> {

    private final Callable<?> task;

    public CallableObservable(Callable<?> task) {
        this.task = task;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // A null result reaches the subscriber as a NullPointerException error rather than an
        // item.
        Observable.<Object>fromCallable(task::call).subscribe(observer);
    }
}
