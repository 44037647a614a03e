// Stand-in for Sentry's TransportResult (named n_2 here).
package io.sentry.transport;

/**
 * Whether a send succeeded.
 */
public class n_2 {

    private final boolean success;

    public n_2(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
