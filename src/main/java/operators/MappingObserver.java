/*
 * Applies mapper to each upstream value and passes the result downstream, as Observable.map does.
 * The done flag lets the first terminal event win: after an error or completion, later values and
 * terminal events are dropped.
 */
package operators;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/**
 * Maps each value with mapper before handing it on (RxJava's Observable.map).
 */
public class MappingObserver<T, R> implements Observer<T> {

    private final Observer<? super R> downstream;
    private final Function<? super T, ? extends R> mapper;
    private Disposable upstream;
    private boolean done;

    public MappingObserver(Observer<? super R> downstream, Function<? super T, ? extends R> mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        downstream.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        if (done) {
            return;
        }
        R mapped;
        // A mapper failure that is not fatal cancels the upstream and ends the stream with that
        // error. For example, if mapper throws on the third value, downstream gets two mapped
        // values and then onError. upstream is set only in onSubscribe, which must come first.
        try {
            mapped = mapper.apply(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            upstream.dispose();
            onError(e);
            return;
        }
        downstream.onNext(mapped);
    }

    @Override
    public void onError(Throwable e) {
        if (!done) {
            done = true;
            downstream.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }
}
