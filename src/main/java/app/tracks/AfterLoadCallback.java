package app.tracks;

import c5.w_2;

import hv.y_2;

import qc.MediaItem3;

import yc.MediaListResponse;

/**
 * Used by PagedTrackSource's d. params keeps the page that was requested.
 */
public final class AfterLoadCallback implements hv.d_2<MediaListResponse> {
    public final w_2.d_2<Integer> params;
    public final w_2.a_2<Integer, MediaItem3> callback;

    @Override // hv.d_2
    public final void b(hv.b_2<MediaListResponse> call, Throwable t) {
    }

    public AfterLoadCallback(w_2.d_2<Integer> params2, w_2.a_2<Integer, MediaItem3> callback2) {
        this.params = params2;
        this.callback = callback2;
    }

    @Override // hv.d_2
    public final void a(hv.b_2<MediaListResponse> call, y_2<MediaListResponse> response) {
        // A requested page of 1 gives null as the second argument. A page of 3 gives e_2.c(3, 1).
        if (response.a.q) {
            this.callback.a(response.b.getItems(), this.params.a.intValue() > 1 ? android.support.v4.media.e_2.c(this.params.a, 1) : null);
        }
    }
}
