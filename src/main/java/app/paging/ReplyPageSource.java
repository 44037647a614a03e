/*
 * Serves the Android paging library pages from getReplyPage, and each load becomes one
 * asynchronous Retrofit request. loadInitial opens at page 1 and offers 2 as the next key, while
 * loadAfter and loadBefore request the key they are passed as is. The three loads share both
 * fields, and a page reaches the paging callback only through a successful onResponse.
 */
package app.paging;

import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import we.AnimeStatusHelper;

/**
 * Pages for the current account from getReplyPage, keyed by integer page number.
 */
public final class ReplyPageSource extends PageKeyedDataSource<Integer, media.MediaItem3> {
    /**
     * Shared by all three loads for getReplyPage and assigned once in the constructor.
     */
    public final kd.ApiService api;
    /**
     * getAccount().id is evaluated per request, so each request carries the account that is
     * current when it is enqueued.
     */
    public final AnimeStatusHelper session;

    public ReplyPageSource(kd.ApiService api, AnimeStatusHelper session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public final void loadAfter(LoadParams<Integer> params, final LoadCallback<Integer, media.MediaItem3> callback) {

        // Fetches page params.key, then passes that page, 1 and the items to d_2.m.
        this.api.getReplyPage(this.session.getAccount().id, params.key).enqueue(
                new Callback<yc.MediaListResponse>() {
                    @Override
                    public final void onResponse(Call<yc.MediaListResponse> call, Response<yc.MediaListResponse> response) {

                        // If response.isSuccessful() is false, the callback is never called. Nothing checks
                        // response.body(), so a null body throws at getItems.
                        if (!response.isSuccessful())
                            return;

                        List<media.MediaItem3> list = response.body().getItems();
                        android.support.v4.media.session.d_2.m(params.key, 1, callback, list);
                    }
                    // On a network failure the paging callback is never called and no retry
                    // follows.
                    @Override
                    public final void onFailure(@NotNull Call<yc.MediaListResponse> call, @NotNull Throwable throwable) {
                    }
                });
    }

    @Override
    public final void loadBefore(LoadParams<Integer> params, final LoadCallback<Integer, media.MediaItem3> callback) {

        // Fetches params.key itself, so for key 3 the page requested is 3; only the previous key
        // passed on differs.
        this.api.getReplyPage(this.session.getAccount().id, params.key).enqueue(
                new Callback<yc.MediaListResponse>() {
                    @Override
                    public final void onResponse(Call<yc.MediaListResponse> call, Response<yc.MediaListResponse> response) {

                        if (!response.isSuccessful())
                            return;

                        // Page 1 sends null with its items. For higher pages, params.key and 1 go to
                        // previousKey, so page 3 passes (3, 1).
                        callback.onResult(response.body().getItems(), params.key > 1 ?
                                android.support.v4.media.SharedHelpers.previousKey(params.key, 1) : null);
                    }
                    @Override
                    public final void onFailure(Call<yc.MediaListResponse> call, Throwable throwable) {
                    }
                });
    }

    /**
     * params is unused here, so load size and placeholders are ignored and loading always starts
     * from page 1.
     */
    @Override
    public final void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, media.MediaItem3> callback) {

        this.api.getReplyPage(this.session.getAccount().id, 1).enqueue(
                new Callback<yc.MediaListResponse>() {
                    @Override
                    public final void onResponse(@NotNull Call<yc.MediaListResponse> call, @NotNull Response<yc.MediaListResponse> response) {

                        if (!response.isSuccessful())
                            return;

                        // No key comes before page 1, hence null. The next key 2 later arrives at
                        // loadAfter as params.key. Without a body, getItems throws before
                        // onResult.
                        callback.onResult(response.body().getItems(), null, 2);
                    }
                    @Override
                    public final void onFailure(@NotNull Call<yc.MediaListResponse> call, @NotNull Throwable throwable) {
                    }
                });
    }
}
