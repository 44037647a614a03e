/*
 * OperatorObserver sits between an upstream single and a downstream observer. It changes only the
 * success path, while the subscription and errors pass straight through.
 */
package subscribers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/**
 * Operators on single values.
 */
public final class SingleOperator {

    /**
     * No instances are made, because the class only groups the nested observer.
     */
    private SingleOperator() {
    }

    /** Maps the value with mapper before handing it on (RxJava's Single.map). */
    public static class OperatorObserver<T, R> implements SingleObserver<T> {

        private final SingleObserver<? super R> downstream;
        private final Function<? super T, ? extends R> mapper;

        public OperatorObserver(SingleObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable goes on unchanged, so disposing from downstream cancels the
            // upstream.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R mapped;
            try {
                mapped = mapper.apply(value);
            } catch (Throwable e) {
                // Fatal errors such as VirtualMachineError are rethrown, and any other failure of
                // mapper reaches downstream as an error.
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                // Returning here keeps onSuccess from also running after onError.
                return;
            }
            downstream.onSuccess(mapped);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
