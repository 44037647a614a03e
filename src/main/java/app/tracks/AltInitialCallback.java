package app.tracks;

import c5.w_2;

import hv.y_2;

import qc.MediaItem3;

import yc.MediaListResponse;

/**
 * Receives the page-1 reply requested by PagedTrackSource's e.
 */
public final class AltInitialCallback implements hv.d_2<MediaListResponse> {
    public final w_2.b_2<Integer, MediaItem3> callback;

    @Override // hv.d_2
    public final void b(hv.b_2<MediaListResponse> call, Throwable t) {
    }

    public AltInitialCallback(w_2.b_2<Integer, MediaItem3> callback2) {
        this.callback = callback2;
    }

    @Override // hv.d_2
    public final void a(hv.b_2<MediaListResponse> call, y_2<MediaListResponse> response) {
        // Items are passed on only when response.a.q is set. Otherwise this method never calls
        // callback.
        if (response.a.q) {
            // the next page to load is page 2
            this.callback.b(response.b.getItems(), 2);
        }
    }
}
