// Stand-in for Sentry's AsyncHttpTransport (named b_2 here) and its EnvelopeSender (b_3).
package io.sentry.transport;

import io.sentry.SentryOptions;
import io.sentry.hints.i_2;

/**
 * The sender marks each envelope's submission hint with the transport result.
 */
public class b_2 {

    public final SentryOptions e;

    public b_2(SentryOptions options) {
        this.e = options;
    }

    /** The app reads the outer transport as the field this$0, so this is a static nested class. */
    public static class b_3 {

        public final b_2 this$0;

        public b_3(b_2 transport) {
            this.this$0 = transport;
        }

        /** The sender's submission-result lambda (named a here). */
        public static void a(b_3 sender, n_2 result, i_2 submissionResult) {
            submissionResult.setResult(result.isSuccess());
        }
    }
}
