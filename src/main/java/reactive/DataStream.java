package reactive;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/**
 * A stream of values (an RxJava Observable) that the app subscribes to an observer chain it
 * builds itself.
 */
public class DataStream<T> {

    private final Observable<T> source;

    public DataStream(Observable<T> source) {
        this.source = source;
    }

    /** The same stream, its work done on scheduler (subscribeOn). */
    public DataStream<T> runOn(Scheduler scheduler) {
        return new DataStream<>(source.subscribeOn(scheduler));
    }

    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
