package flows;

import java.util.concurrent.Executor;

/**
 * Runs a paged list's work on the executor it is built with.
 */
public final class StateHolder implements Executor {

    private final Executor executor;

    public StateHolder(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
