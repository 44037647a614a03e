package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The Rx schedulers the comment boxes post on. */
public final class RxSchedulers {

    public static final Scheduler IO = Schedulers.io();
    public static final Scheduler COMPUTATION = Schedulers.computation();

    private RxSchedulers() {
    }
}
