/*
 * Builds a fresh PagedTrackSourceAlt on each create() call from the shared api and sessionStore.
 * It posts that source to sourceLiveData so observers can reach the current source.
 */
package app.tracks;

import androidx.lifecycle.MutableLiveData;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import kd.ApiService;

import media.MediaItem3;

import we.AnimeStatusHelper;

public final class PagedTrackSourceAltFactory extends DataSource.Factory {
    public final ApiService api;
    public final AnimeStatusHelper sessionStore;
    public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem3>> sourceLiveData = new MutableLiveData<>();

    public PagedTrackSourceAltFactory(ApiService api, AnimeStatusHelper sessionStore) {
        this.api = api;
        this.sessionStore = sessionStore;
    }

    @Override // DataSource.Factory
    public final DataSource create() {
        PagedTrackSourceAlt source = new PagedTrackSourceAlt(this.api, this.sessionStore);
        // postValue dispatches on the main thread later, so observers may see the source only
        // after create() has returned it.
        this.sourceLiveData.postValue(source);
        return source;
    }
}
