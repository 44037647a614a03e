package app.ui.bindings;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import l0.z0_2;

// Observes the LiveData while the owner is active and copies each value into the state;
// the returned result removes the observer again.
public final class LiveDataEffect extends Lambda<Object> implements Function1<Object, Object> {
    public final LiveData<Object> liveData;
    public final LifecycleOwner owner;
    public final z0_2<Object> state;

    public LiveDataEffect(LiveData<Object> liveData, LifecycleOwner owner, z0_2<Object> state) {
        super(1);
        this.liveData = liveData;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope) {
        // Every invoke registers a new kind-0 observer. LiveData drops it when the owner is
        // destroyed; before that, only disposing the returned remover detaches it.
        SwitchingObserver observer = new SwitchingObserver(this.state, 0);
        this.liveData.observe(this.owner, observer);
        return new ObserverRemover(this.liveData, observer);
    }
}
