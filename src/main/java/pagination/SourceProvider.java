package pagination;

import flows.StateHolder;

/**
 * Hands out the page source a paged stream is built on.
 */
public final class SourceProvider {

    public final StateHolder fetchExecutor;
    public final PageSources.Source source;

    public SourceProvider(StateHolder fetchExecutor, PageSources.Source source) {
        this.fetchExecutor = fetchExecutor;
        this.source = source;
    }
}
