package pagination;

import androidx.lifecycle.MediatorLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import flows.StateHolder;
import flows.StreamDefaults;

/**
 * A paged list as LiveData: pages are fetched on fetchExecutor and delivered on notifyExecutor.
 */
public final class PageStream<K, V> extends MediatorLiveData<PagedList<V>> {

    public PageStream(StreamDefaults scope, PagedList.Config config, SourceFactory<K, V> factory, StateHolder notifyExecutor, StateHolder fetchExecutor) {
        addSource(new LivePagedListBuilder<>(factory, config).setFetchExecutor(fetchExecutor).build(), this::setValue);
    }
}
