package dk;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/**
 * A request to the server: where it runs, where its answer is observed and who gets it.
 */
public final class Request<T> {

    private final Observable<T> source;

    public Request(Observable<T> source) {
        this.source = source;
    }

    public Request<T> subscribeOn(Scheduler scheduler) {
        return new Request<>(source.subscribeOn(scheduler));
    }

    public Request<T> observeOn(Scheduler scheduler) {
        return new Request<>(source.observeOn(scheduler));
    }

    /** Subscribes observer to the request's one answer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribe(io.reactivex.SingleObserver observer) {
        source.singleOrError().subscribe(observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribe(Observer observer) {
        source.subscribe(observer);
    }
}
