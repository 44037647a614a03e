package app.paging;

import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import we.AnimeStatusHelper;

/**
 * Pages episodes for one tag and the current account, keyed by integer page number. The client is
 * fetched from kd.ApiClient.getInstance() on every request.
 */
public final class TagPageSource extends PageKeyedDataSource<Integer, wc.Episode> {
    public final String tag;
    public final AnimeStatusHelper session;

    public TagPageSource(String tag, AnimeStatusHelper session) {
        this.session = session;
        this.tag = tag;
    }

    /**
     * Fetches page params.key for the tag, then passes that page, 1 and the items to d_2.m.
     */
    @Override
    public final void loadAfter(LoadParams<Integer> params, final LoadCallback<Integer, wc.Episode> callback) {

        kd.ApiClient.getInstance().getTagPage(this.tag, this.session.getAccount().id, params.key).enqueue(
                new Callback<wc.Episode>() {
                    @Override
                    public final void onResponse(@NotNull Call<wc.Episode> call, @NotNull Response<wc.Episode> response) {

                        // If response.isSuccessful() is false, the callback is never called. A null body on
                        // success throws at getItems.
                        if (!response.isSuccessful())
                            return;

                        List<wc.Episode> list = response.body().getItems();
                        android.support.v4.media.session.d_2.m(params.key, 1, callback, list);
                    }
                    @Override
                    public final void onFailure(@NotNull Call<wc.Episode> call, @NotNull Throwable throwable) {
                    }
                });
    }

    @Override
    public final void loadBefore(LoadParams<Integer> params, final LoadCallback<Integer, wc.Episode> callback) {

        kd.ApiClient.getInstance().getTagPage(this.tag, this.session.getAccount().id, params.key).enqueue(
                new Callback<wc.Episode>() {
                    @Override
                    public final void onResponse(@NotNull Call<wc.Episode> call, @NotNull Response<wc.Episode> response) {

                        if (!response.isSuccessful())
                            return;

                        // Page 1 sends null with its items. For higher pages, params.key and 1 go to
                        // previousKey, so page 5 passes (5, 1).
                        callback.onResult(response.body().getItems(), params.key > 1 ?
                                android.support.v4.media.SharedHelpers.previousKey(params.key, 1) : null);
                    }
                    @Override
                    public final void onFailure(@NotNull Call<wc.Episode> call, @NotNull Throwable throwable) {
                    }
                });
    }

    /**
     * Always begins at page 1 and hands on 2 with the items.
     */
    @Override
    public final void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, wc.Episode> callback) {

        kd.ApiClient.getInstance().getTagPage(this.tag, this.session.getAccount().id, 1).enqueue(
                new Callback<wc.Episode>() {
                    @Override
                    public final void onResponse(@NotNull Call<wc.Episode> call, @NotNull Response<wc.Episode> response) {

                        if (!response.isSuccessful())
                            return;

                        callback.onResult(response.body().getItems(), null, 2);
                    }
                    @Override
                    public final void onFailure(@NotNull Call<wc.Episode> call, @NotNull Throwable throwable) {
                    }
                });
    }
}
