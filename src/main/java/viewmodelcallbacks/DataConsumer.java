package viewmodelcallbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * The success side of a view model's request: the answer becomes the LiveData's value, on the main
 * thread where the request is observed. {@code kind} names the request it answers.
 */
public class DataConsumer<T> implements Consumer<T> {

    public final MutableLiveData<T> liveData;
    public final int kind;

    public DataConsumer(MutableLiveData<T> liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void accept(T value) {
        liveData.setValue(value);
    }
}
