package pagination;

import androidx.paging.DataSource;

import flows.StateHolder;

/**
 * The data source factory of a paged stream: each (re)load takes a new source from the provider.
 */
public final class SourceFactory<K, V> extends DataSource.Factory<K, V> {

    public final StateHolder fetchExecutor;
    public final SourceProvider provider;

    public SourceFactory(StateHolder fetchExecutor, SourceProvider provider) {
        this.fetchExecutor = fetchExecutor;
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public DataSource<K, V> create() {
        return (DataSource<K, V>) provider.source.create();
    }
}
