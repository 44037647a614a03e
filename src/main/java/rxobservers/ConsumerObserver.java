package rxobservers;

import io.reactivex.functions.Consumer;

/**
 * subscribers.ConsumerObserver under the name the player's files use.
 */
public final class ConsumerObserver<T> extends subscribers.ConsumerObserver<T> {

    public ConsumerObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
