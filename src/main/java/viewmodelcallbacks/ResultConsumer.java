package viewmodelcallbacks;

import androidx.lifecycle.MutableLiveData;

/**
 * A DataConsumer under the name its request uses.
 */
public final class ResultConsumer<T> extends DataConsumer<T> {

    public ResultConsumer(MutableLiveData<T> liveData, int kind) {
        super(liveData, kind);
    }
}
