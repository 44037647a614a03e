package app.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler background work runs on.
 */
public final class BackgroundSchedulers {

    public static final Scheduler IO = Schedulers.io();
    /** IO under the name the watchlist button reads. */
    public static final Scheduler worker = IO;

    private BackgroundSchedulers() {
    }
}
