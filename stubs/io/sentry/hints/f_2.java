// Stand-in for Sentry's Retryable hint (named f_2 here).
package io.sentry.hints;

/**
 * Whether a failed envelope is to be retried.
 */
public interface f_2 {

    boolean isRetry();

    void setRetry(boolean retry);
}
