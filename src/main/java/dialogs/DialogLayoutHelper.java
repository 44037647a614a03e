package dialogs;

import android.app.Dialog;
import android.view.WindowManager;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

/**
 * A copy of a dialog window's attributes into the params the caller then adjusts, and background
 * work kept until its disposables are cleared.
 */
public final class DialogLayoutHelper {

    private DialogLayoutHelper() {
    }

    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }

    /** Runs the task on the scheduler, kept in disposables until they are cleared. */
    public static void subscribeInto(actions.ActionTask task, Scheduler scheduler, disposables.DisposableBag disposables) {
        disposables.add(task.runOn(scheduler).start());
    }

    /** Runs the work on the scheduler, kept in disposables until they are cleared. */
    public static void subscribeInto(Completable work, Scheduler scheduler, io.reactivex.disposables.CompositeDisposable disposables) {
        disposables.add(work.subscribeOn(scheduler).subscribe());
    }
}
