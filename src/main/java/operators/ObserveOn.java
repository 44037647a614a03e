/*
 * Moves an observer's events onto a scheduler's worker, as Observable.observeOn does. Downstream
 * stands between the source and the observer and passes itself to the observer as the Disposable,
 * so disposing it stops the worker and cancels the upstream.
 */
package operators;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * Delivery on another scheduler (RxJava's Observable.observeOn).
 */
public final class ObserveOn {

    private ObserveOn() {
    }

    /** Hands each event to observer on scheduler, in the order they came. */
    public static class Downstream<T> implements Observer<T>, Disposable {

        private final Observer<? super T> observer;
        private final Scheduler.Worker worker;
        private Disposable upstream;

        public Downstream(Observer<? super T> observer, Scheduler scheduler) {
            this.observer = observer;
            // There is one worker per subscription, and its tasks run one at a time in the order
            // scheduled, which keeps events in sequence.
            this.worker = scheduler.createWorker();
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            observer.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
            worker.schedule(() -> observer.onNext(value));
        }

        @Override
        public void onError(Throwable e) {
            worker.schedule(() -> observer.onError(e));
        }

        @Override
        public void onComplete() {
            worker.schedule(observer::onComplete);
        }

        @Override
        public void dispose() {
            worker.dispose();
            if (upstream != null) {
                upstream.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // Reports only the worker's state. After dispose, tasks not yet run are dropped, so
            // queued values may never arrive.
            return worker.isDisposed();
        }
    }
}
