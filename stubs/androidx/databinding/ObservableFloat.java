// Stand-in for the data-binding runtime's ObservableFloat.
package androidx.databinding;

/**
 * A float that notifies its callbacks when it changes.
 */
public class ObservableFloat extends BaseObservable {

    /** Public as the app reads it: setting it here notifies no one. */
    public float value;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }

    public void set(float value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
