package viewmodelcallbacks;

import androidx.lifecycle.MutableLiveData;

/**
 * A DataConsumer under the name its request uses.
 */
public final class ItemConsumer<T> extends DataConsumer<T> {

    public ItemConsumer(MutableLiveData<T> liveData, int kind) {
        super(liveData, kind);
    }
}
