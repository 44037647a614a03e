/*
 * Pages a session's items from ApiService.getItemsPage into the Paging library, keyed by page
 * number. loadInitial fetches page 1 and its callback reports 2 as the next key. loadAfter and
 * loadBefore fetch the page named by params.key and pass the reply to callbacks that also keep
 * params.
 */
package app.tracks;

import androidx.paging.PageKeyedDataSource;

import kd.ApiService;

import we.AnimeStatusHelper;

import media.MediaItem3;

public final class PagedTrackSource extends PageKeyedDataSource<Integer, MediaItem3> {
    public final ApiService api;
    public final AnimeStatusHelper sessionStore;

    public PagedTrackSource(ApiService api, AnimeStatusHelper sessionStore) {
        this.api = api;
        this.sessionStore = sessionStore;
    }

    @Override // PageKeyedDataSource
    public final void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, MediaItem3> callback) {
        // The session id is read on each call, so every page uses whatever session sessionStore
        // holds at the moment the page is loaded.
        this.api.getItemsPage(this.sessionStore.getSession().id, params.key.intValue()).enqueue(new BeforeLoadCallback(callback, params));
    }

    @Override // PageKeyedDataSource
    public final void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, MediaItem3> callback) {
        this.api.getItemsPage(this.sessionStore.getSession().id, params.key.intValue()).enqueue(new AfterLoadCallback(params, callback));
    }

    @Override // PageKeyedDataSource
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, MediaItem3> callback) {
        // Page 1 is requested whatever params holds.
        this.api.getItemsPage(this.sessionStore.getSession().id, 1).enqueue(new AltInitialCallback(callback));
    }
}
