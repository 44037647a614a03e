package dk;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/**
 * A request under its R8 names: g is subscribeOn, e is observeOn and c is subscribe.
 */
public final class h<T> {

    private final Observable<T> source;

    public h(Observable<T> source) {
        this.source = source;
    }

    public h<T> g(Scheduler scheduler) {
        return new h<>(source.subscribeOn(scheduler));
    }

    public h<T> scheduleOn(Scheduler scheduler) {
        return g(scheduler);
    }

    public h<T> e(Scheduler scheduler) {
        return new h<>(source.observeOn(scheduler));
    }

    /** Subscribes observer to the request's one answer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void c(io.reactivex.SingleObserver observer) {
        source.singleOrError().subscribe(observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void c(Observer observer) {
        source.subscribe(observer);
    }
}
