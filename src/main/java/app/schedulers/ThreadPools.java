package app.schedulers;

import io.reactivex.Scheduler;

/**
 * The schedulers the requests run on: background is RxJava's IO scheduler.
 */
public final class ThreadPools {

    public static final Scheduler background = schedulers.IoScheduler.INSTANCE;

    private ThreadPools() {
    }
}
