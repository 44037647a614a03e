package app.paging;

import c5.w_2;

import hv.y_2;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import we.AnimeStatusHelper;

/**
 * Pages the board list of the current account, keyed by integer page number. Each request reads
 * the account id when it is sent, so later pages follow a changed account.
 */
public final class BoardPageSource extends w_2<Integer, qc.MediaItem3> {
    public final kd.ApiService api;
    public final AnimeStatusHelper session;

    public BoardPageSource(kd.ApiService api, AnimeStatusHelper session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public final void c(d_2<Integer> params, final a_2<Integer, qc.MediaItem3> callback) {

        // Fetches page params.a, then passes that page, 1 and the items to d_2.m.
        this.api.getBoardPage(this.session.getAccount().id, params.a).b0(
                new hv.d_2<yc.MediaListResponse>() {
                    @Override
                    public final void a(@NotNull hv.b_2<yc.MediaListResponse> call, @NotNull y_2<yc.MediaListResponse> response) {

                        // If response.a.q is false, the callback is never called for this request.
                        if (!response.a.q)
                            return;

                        // A null body throws NullPointerException here rather than at getItems.
                        Objects.requireNonNull(response.b);
                        List<qc.MediaItem3> list = response.b.getItems();
                        android.support.v4.media.session.d_2.m((Integer) params.a, 1, callback, list);
                    }
                    @Override
                    public final void b(@NotNull hv.b_2<yc.MediaListResponse> call, @NotNull Throwable throwable) {
                    }
                });
    }

    @Override
    public final void d(d_2<Integer> params, final a_2<Integer, qc.MediaItem3> callback) {

        this.api.getBoardPage(this.session.getAccount().id, params.a).b0(
                new hv.d_2<yc.MediaListResponse>() {
                    @Override
                    public final void a(@NotNull hv.b_2<yc.MediaListResponse> call, @NotNull y_2<yc.MediaListResponse> response) {

                        if (!response.a.q)
                            return;

                        Objects.requireNonNull(response.b);
                        // Page 1 sends null with its items. For higher pages, params.a and 1 go to
                        // e_2.c, so page 3 passes (3, 1).
                        callback.a(response.b.getItems(), (Integer) params.a > 1 ?
                                android.support.v4.media.e_2.c((Integer) params.a, 1) : null);
                    }
                    @Override
                    public final void b(@NotNull hv.b_2<yc.MediaListResponse> call, @NotNull Throwable throwable) {
                    }
                });
    }

    @Override
    public final void e(c_2<Integer> params, final b_2<Integer, qc.MediaItem3> callback) {

        // Always begins at page 1 and hands on 2 with the items, the page that follows.
        this.api.getBoardPage(this.session.getAccount().id, 1).b0(
                new hv.d_2<yc.MediaListResponse>() {
                    @Override
                    public final void a(@NotNull hv.b_2<yc.MediaListResponse> call, @NotNull y_2<yc.MediaListResponse> response) {

                        if (!response.a.q)
                            return;

                        Objects.requireNonNull(response.b);
                        callback.b(response.b.getItems(), 2);
                    }
                    @Override
                    public final void b(@NotNull hv.b_2<yc.MediaListResponse> call, @NotNull Throwable throwable) {
                    }
                });
    }
}
