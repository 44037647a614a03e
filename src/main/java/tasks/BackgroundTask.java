package tasks;

import io.reactivex.functions.Action;

/**
 * Work to run off the main thread.
 */
public interface BackgroundTask extends Action {

    @Override
    void run();
}
