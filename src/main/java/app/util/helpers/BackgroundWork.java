package app.util.helpers;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import app.rx.disposables.DisposableGroup;

/**
 * Runs background work on a scheduler, kept with the screen's other work.
 */
public final class BackgroundWork {

    private BackgroundWork() {
    }

    public static void subscribe(Completable work, Scheduler scheduler, DisposableGroup disposables) {
        disposables.add(work.subscribeOn(scheduler).subscribe(() -> { }, logging.Logger.tag("Watchlist")::warn));
    }

    /** Runs work on scheduler and keeps it in disposables, to be disposed with the screen. */
    public static void subscribeAndAdd(Completable work, Scheduler scheduler, disposables.DisposableContainer disposables) {
        disposables.add(work.subscribeOn(scheduler).subscribe(() -> { }, logging.Logger.tag("Watchlist")::warn));
    }
}
