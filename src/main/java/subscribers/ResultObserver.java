package subscribers;

import disposables.ResourceHandle;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava's Observer under the name the app's subscribers implement; they get the subscription as
 * a ResourceHandle.
 */
public interface ResultObserver extends Observer<Object> {

    void onSubscribe(ResourceHandle handle);

    @Override
    default void onSubscribe(Disposable disposable) {
        onSubscribe(ResourceHandle.of(disposable));
    }
}
