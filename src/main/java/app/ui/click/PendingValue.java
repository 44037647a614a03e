package app.ui.click;

/**
 * A pending value and the receiver it is handed to.
 */
public class PendingValue {

    /** What receives the value. */
    public interface Receiver {
        void receive(Object value);
    }

    public final Receiver receiver;
    public Object value;

    public PendingValue(Receiver receiver) {
        this.receiver = receiver;
    }
}
