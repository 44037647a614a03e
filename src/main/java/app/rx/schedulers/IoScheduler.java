package app.rx.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's IO scheduler under the name the watchlist clicks read.
 */
public final class IoScheduler {

    public static final Scheduler scheduler = Schedulers.io();

    private IoScheduler() {
    }
}
