/*
 * Holds RxJava's io scheduler in one static field, read without an instance.
 */
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider {

    public static final Scheduler io = Schedulers.io();

    private SchedulerProvider() {
    }
}
