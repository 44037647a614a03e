package app.ui.click;

/**
 * An R8-merged holder of the app: a pending value j and the receiver x it is handed to.
 */
public class o1_2 {

    /** What receives the value. */
    public interface Receiver {
        void a(Object value);
    }

    public final Receiver x;
    public Object j;

    public o1_2(Receiver x) {
        this.x = x;
    }
}
