package app.observers;

import io.reactivex.functions.Consumer;

/**
 * RxJava's ConsumerSingleObserver (jk.ConsumerSingleObserver) under the name the report dialog reads.
 */
public class CallbackObserver<T> extends jk.ConsumerSingleObserver<T> {

    public CallbackObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
