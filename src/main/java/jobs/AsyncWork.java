/*
 * Wraps an Action in a cold Completable. runOn returns a new wrapper, and each start subscribes
 * afresh, running the task again.
 */
package jobs;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * A task to run once on a scheduler.
 */
public final class AsyncWork {

    private final Completable work;

    private AsyncWork(Completable work) {
        this.work = work;
    }

    public static AsyncWork fromTask(Action task) {
        return new AsyncWork(Completable.fromAction(task));
    }

    public AsyncWork runOn(Scheduler scheduler) {
        return new AsyncWork(work.subscribeOn(scheduler));
    }

    public Disposable start() {
        // No error consumer is given, so a failing task's error goes to RxJavaPlugins.onError.
        return work.subscribe();
    }
}
