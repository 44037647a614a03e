/*
 * Works like PagedTrackSource but reads from getAltItemsPage. The two sources page separate lists
 * with the same page keys and the same session lookup. loadInitial starts at page 1 with 2 as the
 * next key, and the other two loads fetch the page in params.key.
 */
package app.tracks;

import androidx.paging.PageKeyedDataSource;

import kd.ApiService;

import we.AnimeStatusHelper;

import media.MediaItem3;

public final class PagedTrackSourceAlt extends PageKeyedDataSource<Integer, MediaItem3> {
    public final ApiService api;
    public final AnimeStatusHelper sessionStore;

    public PagedTrackSourceAlt(ApiService api, AnimeStatusHelper sessionStore) {
        this.api = api;
        this.sessionStore = sessionStore;
    }

    @Override // PageKeyedDataSource
    public final void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, MediaItem3> callback) {
        // Retrofit's enqueue runs the request asynchronously, so this method returns before the
        // page arrives and the callback delivers it later.
        this.api.getAltItemsPage(this.sessionStore.getSession().id, params.key.intValue()).enqueue(new AltBeforeLoadCallback(callback, params));
    }

    @Override // PageKeyedDataSource
    public final void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, MediaItem3> callback) {
        this.api.getAltItemsPage(this.sessionStore.getSession().id, params.key.intValue()).enqueue(new AltAfterLoadCallback(params, callback));
    }

    @Override // PageKeyedDataSource
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, MediaItem3> callback) {
        // Page 1 is requested whatever params holds.
        this.api.getAltItemsPage(this.sessionStore.getSession().id, 1).enqueue(new InitialCallback(callback));
    }
}
