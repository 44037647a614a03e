package app.tracks;

import c5.w_2;

import kd.ApiService;

import we.AnimeStatusHelper;

import qc.MediaItem3;

/**
 * Pages are keyed by page number. Each request reads the session id at call time, so a changed
 * session applies to later pages.
 */
public final class PagedTrackSource extends w_2<Integer, MediaItem3> {
    public final ApiService api;
    public final AnimeStatusHelper sessionStore;

    public PagedTrackSource(ApiService api2, AnimeStatusHelper sessionStore2) {
        this.api = api2;
        this.sessionStore = sessionStore2;
    }

    @Override // c5.w_2
    public final void c(w_2.d_2<Integer> params, w_2.a_2<Integer, MediaItem3> callback) {
        this.api.getItemsPage(this.sessionStore.getSession().id, params.a.intValue()).b0(new BeforeLoadCallback(callback, params));
    }

    @Override // c5.w_2
    public final void d(w_2.d_2<Integer> params, w_2.a_2<Integer, MediaItem3> callback) {
        this.api.getItemsPage(this.sessionStore.getSession().id, params.a.intValue()).b0(new AfterLoadCallback(params, callback));
    }

    @Override // c5.w_2
    public final void e(w_2.c_2<Integer> params, w_2.b_2<Integer, MediaItem3> callback) {
        // This always fetches page 1, whatever params hold. AltInitialCallback's fixed next key of
        // 2 depends on that.
        this.api.getItemsPage(this.sessionStore.getSession().id, 1).b0(new AltInitialCallback(callback));
    }
}
