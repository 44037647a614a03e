/*
 * Removes the held observer from the held LiveData when disposed, undoing the observe call that
 * LiveDataEffect makes with the same pair.
 */
package app.ui.bindings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import l0.e0_2;

public final class ObserverRemover implements e0_2 {
    public final LiveData liveData;
    public final Observer observer;

    public ObserverRemover(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.liveData.removeObserver(this.observer);
    }
}
