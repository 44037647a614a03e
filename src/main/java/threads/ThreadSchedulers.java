package threads;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's IO scheduler under the name the downloads list reads.
 */
public final class ThreadSchedulers {

    public static final Scheduler background = Schedulers.io();

    private ThreadSchedulers() {
    }
}
