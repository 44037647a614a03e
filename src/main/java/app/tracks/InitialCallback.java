package app.tracks;

import c5.w_2;

import hv.y_2;

import org.jetbrains.annotations.NotNull;

import qc.MediaItem3;

import yc.MediaListResponse;

/**
 * Receives the page-1 reply for PagedTrackSourceAlt's e.
 */
public final class InitialCallback implements hv.d_2<MediaListResponse> {
    public final w_2.b_2<Integer, MediaItem3> callback;

    @Override // hv.d_2
    public final void b(@NotNull hv.b_2<MediaListResponse> call, @NotNull Throwable t) {
    }

    public InitialCallback(w_2.b_2<Integer, MediaItem3> callback2) {
        this.callback = callback2;
    }

    @Override // hv.d_2
    public final void a(hv.b_2<MediaListResponse> call, y_2<MediaListResponse> response) {
        // When response.a.q is unset, the items are dropped and callback is not called, so page 2
        // is not offered from here.
        if (response.a.q) {
            // the next page to load is page 2
            this.callback.b(response.b.getItems(), 2);
        }
    }
}
