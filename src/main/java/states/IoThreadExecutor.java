package states;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * The background executor on which pages are fetched.
 */
public enum IoThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        ArchTaskExecutor.getIOThreadExecutor().execute(command);
    }
}
