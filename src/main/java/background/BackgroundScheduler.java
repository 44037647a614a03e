package background;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler background work of the forms runs on.
 */
public final class BackgroundScheduler {

    public static final Scheduler instance = Schedulers.io();

    private BackgroundScheduler() {
    }
}
