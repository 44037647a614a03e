/*
 * Holds a target, a payload and a case number in one object that can serve as several callback
 * types. These are a file hint consumer, a JSON number reader, analytics events, a critical
 * section run under a synchronization guard, and two other listeners. Only invoke reads caseId;
 * each other method casts the captured values and makes one call.
 */
package com.applovin.exoplayer2.a;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.my.target.f2_2;
import com.my.target.j2_2;
import com.my.target.k_2;
import com.my.target.m4_2;
import com.my.target.s5_2;
import com.my.target.v0_2;

import io.sentry.hints.f_2;
import io.sentry.util.d_2;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import core.FileProcessor;
import core.JsonObjectReader;
import core.JsonValueDeserializer;

/**
 * Shared callback implementation; {@code c} selects which captured call is performed.
 */
public final class s implements com.applovin.exoplayer2.l.p_2.a_2, SynchronizationGuard.CriticalSection, ListenerSet.Event, com.my.target.l_2.b_2, v0_2.a_2, d_2.a_2, JsonValueDeserializer.ValueReader {
    /**
     * Read only by invoke: 0 and 1 go to static handlers and 3 reports a downstream format change.
     * Any other value, say 2, reports a video codec error.
     */
    public final int caseId;
    public final Object target;
    public final Object payload;

    public s(Object target, Object payload, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object value) {
        // Passes the captured file and the caller's hint to the file processor.
        FileProcessor.handleHint((FileProcessor) this.target, (File) this.payload, (f_2) value);
    }

    @Override
    public final Object c() throws IOException {
        JsonValueDeserializer deserializer = (JsonValueDeserializer) this.target;
        io.sentry.vendor.gson.stream.a_2 reader = (JsonObjectReader) this.payload;
        // A null deserializer throws NullPointerException here, before anything is read from the
        // reader.
        Objects.requireNonNull(deserializer);
        // Falls back through the reader's numeric forms until one succeeds.
        Number number;
        try {
            number = reader.o();
        } catch (Exception firstFailure) {
            try {
                number = reader.n();
            } catch (Exception secondFailure) {
                // This last attempt is not caught, so whatever q throws reaches the caller of c.
                number = reader.q();
            }
        }
        return number;
    }

    @Override
    public final void invoke(Object listener) {
        // Cases 0 and 1 forward to static handlers with the listener cast to b_2. Case 3 and the
        // default branch treat the listener as an AnalyticsListener and target as its event time.
        switch (this.caseId) {
            case 0:
                a_2.o((b_2.a_2) this.target, (Exception) this.payload, (b_2) listener);
                return;
            case 1:
                a_2.d0((b_2.a_2) this.target, (com.applovin.exoplayer2.g.a_2) this.payload, (b_2) listener);
                return;
            case 3:
                ((AnalyticsListener) listener).onDownstreamFormatChanged((AnalyticsListener.EventTime) this.target, (MediaLoadData) this.payload);
                return;
            default:
                ((AnalyticsListener) listener).onVideoCodecError((AnalyticsListener.EventTime) this.target, (Exception) this.payload);
                return;
        }
    }

    @Override
    public final void d() {
        s5_2.b((s5_2) this.target, (k_2) this.payload);
    }

    @Override
    public final void a(com.my.target.o_2 banner, String message) {
        f2_2.b((f2_2) this.target, (m4_2) this.payload, (j2_2) banner, message);
    }

    @Override
    public final Object execute() {
        // Runs as the guarded critical section and returns whatever E0 yields for the captured
        // transport context, called on the uploader's c field.
        return ((Uploader) this.target).c.E0((TransportContext) this.payload);
    }
}
