package app.tracks;

import c5.w_2;

import hv.y_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import qc.MediaItem3;

import yc.MediaListResponse;

/**
 * Used by PagedTrackSourceAlt's c, with the page it requested kept in params.
 */
public final class AltBeforeLoadCallback implements hv.d_2<MediaListResponse> {
    public final w_2.a_2<Integer, MediaItem3> callback;
    public final w_2.d_2<Integer> params;

    @Override // hv.d_2
    public final void b(@NotNull hv.b_2<MediaListResponse> call, @NotNull Throwable t) {
    }

    public AltBeforeLoadCallback(w_2.a_2<Integer, MediaItem3> callback2, w_2.d_2<Integer> params2) {
        this.callback = callback2;
        this.params = params2;
    }

    @Override // hv.d_2
    public final void a(@NotNull hv.b_2<MediaListResponse> call, @NotNull y_2<MediaListResponse> response) {
        if (response.a.q) {
            w_2.a_2<Integer, MediaItem3> pageCallback = this.callback;
            List<MediaItem3> list = response.b.getItems();
            // The requested page, the constant 1, callback and the reply's items go to d_2.m
            // together. Nothing is handed on unless response.a.q is set.
            android.support.v4.media.session.d_2.m(this.params.a, 1, pageCallback, list);
        }
    }
}
