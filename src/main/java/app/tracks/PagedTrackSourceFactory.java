/*
 * Does the same for PagedTrackSource: each create() builds a new source from the stored api and
 * sessionStore and publishes it in sourceLiveData.
 */
package app.tracks;

import androidx.lifecycle.MutableLiveData;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import kd.ApiService;

import media.MediaItem3;

import we.AnimeStatusHelper;

public final class PagedTrackSourceFactory extends DataSource.Factory {
    public final ApiService api;
    public final AnimeStatusHelper sessionStore;
    /**
     * Starts empty and holds a source only after create() has run and the posted value has been
     * dispatched.
     */
    public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem3>> sourceLiveData = new MutableLiveData<>();

    public PagedTrackSourceFactory(ApiService api, AnimeStatusHelper sessionStore) {
        this.api = api;
        this.sessionStore = sessionStore;
    }

    @Override // DataSource.Factory
    public final DataSource create() {
        PagedTrackSource source = new PagedTrackSource(this.api, this.sessionStore);
        this.sourceLiveData.postValue(source);
        return source;
    }
}
