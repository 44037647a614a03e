package app.paging;

import c5.w_2;

import hv.y_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import we.AnimeStatusHelper;

/**
 * Pages episodes for one tag and the current account, keyed by integer page number. The client is
 * fetched from kd.ApiClient.getInstance() on every request and cast to kd.ApiService, which throws
 * ClassCastException if it is another type.
 */
public final class TagPageSource extends w_2<Integer, wc.Episode> {
    public final String tag;
    public final AnimeStatusHelper session;

    public TagPageSource(String tag, AnimeStatusHelper session) {
        this.session = session;
        this.tag = tag;
    }

    /**
     * Fetches page params.a for the tag, then passes that page, 1 and the items to d_2.m.
     */
    @Override
    public final void c(d_2<Integer> params, final a_2<Integer, wc.Episode> callback) {

        ((kd.ApiService) kd.ApiClient.getInstance()).getTagPage(this.tag, this.session.getAccount().id, params.a).b0(
                new hv.d_2<wc.Episode>() {
                    @Override
                    public final void a(@NotNull hv.b_2<wc.Episode> call, @NotNull y_2<wc.Episode> response) {

                        // If response.a.q is false, the callback is never called. A null body on
                        // success throws at getItems.
                        if (!response.a.q)
                            return;

                        List<wc.Episode> list = response.b.getItems();
                        android.support.v4.media.session.d_2.m((Integer) params.a, 1, callback, list);
                    }
                    @Override
                    public final void b(@NotNull hv.b_2<wc.Episode> call, @NotNull Throwable throwable) {
                    }
                });
    }

    @Override
    public final void d(d_2<Integer> params, final a_2<Integer, wc.Episode> callback) {

        ((kd.ApiService) kd.ApiClient.getInstance()).getTagPage(this.tag, this.session.getAccount().id, params.a).b0(
                new hv.d_2<wc.Episode>() {
                    @Override
                    public final void a(@NotNull hv.b_2<wc.Episode> call, @NotNull y_2<wc.Episode> response) {

                        if (!response.a.q)
                            return;

                        // Page 1 sends null with its items. For higher pages, params.a and 1 go to
                        // e_2.c, so page 5 passes (5, 1).
                        callback.a(response.b.getItems(), (Integer) params.a > 1 ?
                                android.support.v4.media.e_2.c((Integer) params.a, 1) : null);
                    }
                    @Override
                    public final void b(@NotNull hv.b_2<wc.Episode> call, @NotNull Throwable throwable) {
                    }
                });
    }

    /**
     * Always begins at page 1 and hands on 2 with the items.
     */
    @Override
    public final void e(c_2<Integer> params, final b_2<Integer, wc.Episode> callback) {

        ((kd.ApiService) kd.ApiClient.getInstance()).getTagPage(this.tag, this.session.getAccount().id, 1).b0(
                new hv.d_2<wc.Episode>() {
                    @Override
                    public final void a(@NotNull hv.b_2<wc.Episode> call, @NotNull y_2<wc.Episode> response) {

                        if (!response.a.q)
                            return;

                        callback.b(response.b.getItems(), 2);
                    }
                    @Override
                    public final void b(@NotNull hv.b_2<wc.Episode> call, @NotNull Throwable throwable) {
                    }
                });
    }
}
