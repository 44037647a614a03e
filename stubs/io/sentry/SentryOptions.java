// Stand-in for Sentry's SentryOptions, as far as the transport reads it.
package io.sentry;

import io.sentry.clientreport.ClientReportRecorder;

/**
 * Holds the client report recorder.
 */
public class SentryOptions {

    private final ClientReportRecorder clientReportRecorder = new ClientReportRecorder();

    public ClientReportRecorder getClientReportRecorder() {
        return clientReportRecorder;
    }
}
