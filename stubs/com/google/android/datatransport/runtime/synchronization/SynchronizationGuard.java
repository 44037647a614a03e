// Stand-in for Google datatransport's SynchronizationGuard: its critical section.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {

    interface CriticalSection {

        Object execute();
    }
}
