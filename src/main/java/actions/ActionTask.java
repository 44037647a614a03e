package actions;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * A one-off background action: Completable.fromAction, subscribeOn and subscribe under the names
 * the click listeners use.
 */
public final class ActionTask {

    private final Completable completable;

    public ActionTask(Action action) {
        this(Completable.fromAction(action));
    }

    private ActionTask(Completable completable) {
        this.completable = completable;
    }

    public ActionTask runOn(Scheduler scheduler) {
        return new ActionTask(completable.subscribeOn(scheduler));
    }

    public Disposable start() {
        return completable.subscribe();
    }
}
