package viewmodelcallbacks;

import androidx.lifecycle.MutableLiveData;

/**
 * A DataConsumer under the name its request uses.
 */
public final class ValueConsumer<T> extends DataConsumer<T> {

    public ValueConsumer(MutableLiveData<T> liveData, int kind) {
        super(liveData, kind);
    }
}
