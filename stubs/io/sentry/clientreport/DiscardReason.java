// Stand-in for Sentry's DiscardReason.
package io.sentry.clientreport;

/**
 * Why an envelope was dropped.
 */
public enum DiscardReason {
    NETWORK_ERROR
}
