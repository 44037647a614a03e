package rxsingle;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * A request made ready to subscribe to: a Single that hands its subscribers to the source it was
 * made from.
 */
public final class SingleTask<T> extends Single<T> {

    private final Single<T> source;

    public SingleTask(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
