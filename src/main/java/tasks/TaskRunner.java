package tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a screen's pending tasks on the main thread.
 */
public class TaskRunner extends Handler {

    public TaskRunner() {
        super(Looper.getMainLooper());
    }

    /** The task no longer runs. */
    public void remove(PendingTask task) {
        removeCallbacks(task);
    }
}
