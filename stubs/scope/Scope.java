// Stand-in for Sentry's Scope, as the gesture listener's scope callback reads it: the UI transaction bound to it.
package scope;

public class Scope {

    public final Object lock = new Object();
    public Object current;

    public void clearCurrent() {
        current = null;
    }
}
