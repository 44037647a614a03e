package dialogs;

import android.app.Dialog;
import android.view.WindowManager;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

/**
 * A copy of a dialog window's attributes into the params the caller then adjusts.
 */
public final class DialogLayoutHelper {

    private DialogLayoutHelper() {
    }

    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }

    /** copyAttributes under the name the click dispatchers call. */
    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    /** copyAttributes under the name the source sheet calls. */
    public static void applyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    /** copyAttributes under the name the comments and report dialogs call. */
    public static void fillLayoutParams(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    /** Runs the task on the scheduler, kept in disposables until they are cleared. */
    public static void subscribeInto(actions.ActionTask task, Scheduler scheduler, disposables.DisposableBag disposables) {
        disposables.add(task.runOn(scheduler).start());
    }

    /** Runs the work on the scheduler, kept in disposables until they are cleared. */
    public static void subscribeInto(Completable work, Scheduler scheduler, io.reactivex.disposables.CompositeDisposable disposables) {
        disposables.add(work.subscribeOn(scheduler).subscribe());
    }

    /** copyAttributes under the name the episode screen's unlock dialog calls. */
    public static void applyDialogAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    /** copyAttributes under the name the plans dialog calls. */
    public static void applyLayout(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }
}
