package viewmodelcallbacks;

import androidx.lifecycle.MutableLiveData;

/**
 * A DataConsumer under the name its request uses.
 */
public final class DetailConsumer<T> extends DataConsumer<T> {

    public DetailConsumer(MutableLiveData<T> liveData, int kind) {
        super(liveData, kind);
    }
}
