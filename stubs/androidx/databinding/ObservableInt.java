// Stand-in for the data-binding runtime's ObservableInt.
package androidx.databinding;

/**
 * An int that notifies its callbacks when it changes.
 */
public class ObservableInt extends BaseObservable {

    /** Public as the app reads it: setting it here notifies no one. */
    public int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
