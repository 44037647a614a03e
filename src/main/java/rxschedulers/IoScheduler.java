package rxschedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler for network and disk work: RxJava's io scheduler.
 */
public final class IoScheduler {

    public static final Scheduler INSTANCE = Schedulers.io();

    private IoScheduler() {
    }
}
