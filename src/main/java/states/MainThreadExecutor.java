package states;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * The main-thread executor on which a paged list tells its observers of new pages.
 */
public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        ArchTaskExecutor.getMainThreadExecutor().execute(command);
    }
}
