/*
 * Wraps an RxJava Single so that callers can choose its scheduler and then subscribe. subscribeOn
 * returns a new task and leaves this one unchanged.
 */
package reactive;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * A single-value background task (an RxJava Single).
 */
public class SingleTask<T> {

    private final Single<T> source;

    public SingleTask(Single<T> source) {
        this.source = source;
    }

    public SingleTask<T> subscribeOn(Scheduler scheduler) {
        return new SingleTask<>(source.subscribeOn(scheduler));
    }

    public void subscribe(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
