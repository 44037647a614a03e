package app.paging;

import androidx.lifecycle.MutableLiveData;

import androidx.paging.PageKeyedDataSource;

import media.MediaItem3;

import we.AnimeStatusHelper;

/**
 * Builds a new BoardPageSource on every create() call and publishes it through pageSources.
 */
public final class BoardSourceFactory extends androidx.paging.DataSource.Factory {

    public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem3>> pageSources = new MutableLiveData<>();
    public final kd.ApiService api;
    public final AnimeStatusHelper session;

    public BoardSourceFactory(kd.ApiService api, AnimeStatusHelper session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public final androidx.paging.DataSource<Integer, MediaItem3> create() {

        BoardPageSource source = new BoardPageSource(this.api, this.session);
        // postValue delivers on the main thread later, so observers may see the source after create()
        // returns. Of several quick posts, only the last arrives.
        this.pageSources.postValue(source);
        return source;
    }
}
