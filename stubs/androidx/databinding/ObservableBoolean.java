// Stand-in for the data-binding runtime's ObservableBoolean.
package androidx.databinding;

/**
 * A boolean that notifies its callbacks when it changes.
 */
public class ObservableBoolean extends BaseObservable {

    /** Public as the app reads it: setting it here notifies no one. */
    public boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
