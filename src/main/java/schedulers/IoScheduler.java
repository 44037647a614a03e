package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's IO scheduler under the name the app reads.
 */
public final class IoScheduler {

    public static final Scheduler INSTANCE = Schedulers.io();
    /** INSTANCE under the name the resume block reads. */
    public static final Scheduler io = INSTANCE;
    /** INSTANCE under the name the row loaders read. */
    public static final Scheduler instance = INSTANCE;

    private IoScheduler() {
    }
}
