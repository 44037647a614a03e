// Stand-in for Sentry's SubmissionResult hint (R8 name i_2).
package io.sentry.hints;

/**
 * Whether an envelope was delivered.
 */
public interface i_2 {

    void setResult(boolean success);

    boolean isSuccess();
}
