package app.livedata;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * A request's answer, posted to its LiveData (kind 0: the watchlist status).
 */
public final class ValuePoster implements Consumer<Object> {

    public final MutableLiveData liveData;
    public final int kind;

    public ValuePoster(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        liveData.postValue(value);
    }
}
