package app.tracks;

import c5.w_2;

import kd.ApiService;

import we.AnimeStatusHelper;

import qc.MediaItem3;

/**
 * Same paging as PagedTrackSource, but against getAltItemsPage. The session id is read again on
 * every request.
 */
public final class PagedTrackSourceAlt extends w_2<Integer, MediaItem3> {
    public final ApiService api;
    public final AnimeStatusHelper sessionStore;

    public PagedTrackSourceAlt(ApiService api2, AnimeStatusHelper sessionStore2) {
        this.api = api2;
        this.sessionStore = sessionStore2;
    }

    @Override // c5.w_2
    public final void c(w_2.d_2<Integer> params, w_2.a_2<Integer, MediaItem3> callback) {
        this.api.getAltItemsPage(this.sessionStore.getSession().id, params.a.intValue()).b0(new AltBeforeLoadCallback(callback, params));
    }

    @Override // c5.w_2
    public final void d(w_2.d_2<Integer> params, w_2.a_2<Integer, MediaItem3> callback) {
        this.api.getAltItemsPage(this.sessionStore.getSession().id, params.a.intValue()).b0(new AltAfterLoadCallback(params, callback));
    }

    @Override // c5.w_2
    public final void e(w_2.c_2<Integer> params, w_2.b_2<Integer, MediaItem3> callback) {
        // This always fetches page 1, whatever params hold. InitialCallback's fixed next key of 2
        // relies on this starting page.
        this.api.getAltItemsPage(this.sessionStore.getSession().id, 1).b0(new InitialCallback(callback));
    }
}
