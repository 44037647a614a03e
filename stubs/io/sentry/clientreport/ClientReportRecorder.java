// Stand-in for Sentry's ClientReportRecorder.
package io.sentry.clientreport;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each envelope the SDK dropped, by reason.
 */
public class ClientReportRecorder {

    private final Map<DiscardReason, List<Object>> lost = new EnumMap<>(DiscardReason.class);

    /** recordLostEnvelope (named c here). */
    public synchronized void c(DiscardReason reason, Object envelope) {
        lost.computeIfAbsent(reason, r -> new ArrayList<>()).add(envelope);
    }

    public synchronized List<Object> lostEnvelopes(DiscardReason reason) {
        return new ArrayList<>(lost.getOrDefault(reason, new ArrayList<>()));
    }
}
