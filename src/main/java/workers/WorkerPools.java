package workers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The background pool the click listeners run their work on. */
public final class WorkerPools {

    public static final Scheduler background = Schedulers.io();

    private WorkerPools() {
    }
}
