package app.paging;

import c5.w_2;

import hv.y_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import we.AnimeStatusHelper;

/**
 * Pages the current account's list with getUserPage for every page, keyed by integer page number.
 * The account id is read again on each request.
 */
public final class UserPageSource extends w_2<Integer, qc.MediaItem3> {

    public final kd.ApiService api;
    public final AnimeStatusHelper session;

    public UserPageSource(kd.ApiService api, AnimeStatusHelper session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public final void c(d_2<Integer> params, final a_2<Integer, qc.MediaItem3> callback) {

            // Fetches page params.a, then passes that page, 1 and the items to d_2.m.
            this.api.getUserPage(this.session.getAccount().id, params.a).b0(
                new hv.d_2<yc.MediaListResponse>() {
                    @Override
                    public final void a(hv.b_2<yc.MediaListResponse> call, y_2<yc.MediaListResponse> response) {

                        // If response.a.q is false, the callback is never called. Nothing checks
                        // response.b, so a null body throws at getItems.
                        if (!response.a.q)
                            return;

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

           this.api.getUserPage(this.session.getAccount().id, params.a).b0(
                new hv.d_2<yc.MediaListResponse>() {
                    @Override
                    public final void a(hv.b_2<yc.MediaListResponse> call, y_2<yc.MediaListResponse> response) {

                        if (!response.a.q)
                            return;

                        // Page 1 sends null with its items. For higher pages, params.a and 1 go to
                        // e_2.c, so page 6 passes (6, 1).
                        callback.a(response.b.getItems(), (Integer) params.a > 1 ?
                                android.support.v4.media.e_2.c((Integer) params.a, 1) : null);
                    }

                    @Override
                    public final void b(hv.b_2<yc.MediaListResponse> call, Throwable throwable) {
                    }
                });
    }

    @Override
    public final void e(c_2<Integer> params, final b_2<Integer, qc.MediaItem3> callback) {

        // Always begins at page 1 and hands on 2 with the items, the page after it.
        this.api.getUserPage(this.session.getAccount().id, 1).b0(
                new hv.d_2<yc.MediaListResponse>() {
                    @Override
                    public final void a(@NotNull hv.b_2<yc.MediaListResponse> call, @NotNull y_2<yc.MediaListResponse> response) {

                        if (!response.a.q)
                            return;

                        callback.b(response.b.getItems(), 2);
                    }

                    @Override
                    public final void b(@NotNull hv.b_2<yc.MediaListResponse> call, @NotNull Throwable throwable) {
                    }
                });
    }
}
