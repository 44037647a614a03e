package uk;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's IO scheduler under the name the comment posts read.
 */
public final class IoScheduler {

    public static final Scheduler IO = Schedulers.io();

    private IoScheduler() {
    }
}
