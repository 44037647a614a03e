// Stand-in for the data-binding runtime's ObservableField.
package androidx.databinding;

/**
 * Holds one value and notifies its callbacks when set to a different object.
 */
public class ObservableField<T> extends BaseObservable {

    /** Public as the app reads it: setting it here notifies no one. */
    public T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** As the real field, a change is an object that is not the same instance. */
    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
