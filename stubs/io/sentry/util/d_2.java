// Stand-in for Sentry's HintUtils (named d_2 here).
package io.sentry.util;

/**
 * Only its consumer type (a_2) is named.
 */
public final class d_2 {

    private d_2() {
    }

    public interface a_2<T> {
        void accept(T value);
    }
}
