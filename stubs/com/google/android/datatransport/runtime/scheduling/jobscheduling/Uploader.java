// Stand-in for Google datatransport's Uploader: its event store (field c), whose E0 loads the events waiting for a backend.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.datatransport.runtime.TransportContext;

public class Uploader {

    public final EventStore c = new EventStore();

    /** The events kept for each backend. */
    public static class EventStore {

        public final Map<String, List<Object>> events = new HashMap<>();

        public Iterable<Object> E0(TransportContext context) {
            return new ArrayList<>(events.getOrDefault(context.backendName, new ArrayList<>()));
        }
    }
}
