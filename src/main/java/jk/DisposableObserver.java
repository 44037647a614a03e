package jk;

import io.reactivex.functions.Consumer;

/**
 * ConsumerSingleObserver (d_2) under the name the streaming comment post uses.
 */
public final class DisposableObserver<T> extends d_2<T> {

    public DisposableObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
