package app.tracks;

import c5.w_2;

import hv.y_2;

import org.jetbrains.annotations.NotNull;

import qc.MediaItem3;

import yc.MediaListResponse;

/**
 * Used by PagedTrackSourceAlt's d. params keeps the page that was requested.
 */
public final class AltAfterLoadCallback implements hv.d_2<MediaListResponse> {
    public final w_2.d_2<Integer> params;
    public final w_2.a_2<Integer, MediaItem3> callback;

    @Override // hv.d_2
    public final void b(@NotNull hv.b_2<MediaListResponse> call, @NotNull Throwable t) {
    }

    public AltAfterLoadCallback(w_2.d_2<Integer> params2, w_2.a_2<Integer, MediaItem3> callback2) {
        this.params = params2;
        this.callback = callback2;
    }

    @Override // hv.d_2
    public final void a(@NotNull hv.b_2<MediaListResponse> call, @NotNull y_2<MediaListResponse> response) {
        if (response.a.q) {
            // A requested page of 1 yields null as the second argument, and page 4 yields e_2.c(4,
            // 1). Items go on only when response.a.q is set.
            this.callback.a(response.b.getItems(), this.params.a.intValue() > 1 ? android.support.v4.media.e_2.c(this.params.a, 1) : null);
        }
    }
}
