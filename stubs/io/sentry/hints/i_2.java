// Stand-in for Sentry's SubmissionResult hint (named i_2 here).
package io.sentry.hints;

/**
 * Whether an envelope was delivered.
 */
public interface i_2 {

    void setResult(boolean success);

    boolean isSuccess();
}
