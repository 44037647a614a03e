package app.tracks;

import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

import media.MediaItem3;

import yc.MediaListResponse;

/**
 * Used by PagedTrackSourceAlt's loadBefore. params keeps the page that was requested.
 */
public final class AltAfterLoadCallback implements Callback<MediaListResponse> {
    public final PageKeyedDataSource.LoadParams<Integer> params;
    public final PageKeyedDataSource.LoadCallback<Integer, MediaItem3> callback;

    @Override // retrofit2.Callback
    public final void onFailure(@NotNull Call<MediaListResponse> call, @NotNull Throwable t) {
    }

    public AltAfterLoadCallback(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, MediaItem3> callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override // retrofit2.Callback
    public final void onResponse(@NotNull Call<MediaListResponse> call, @NotNull Response<MediaListResponse> response) {
        if (response.isSuccessful()) {
            // A requested page of 1 yields null as the second argument, and page 4 yields previousKey(4,
            // 1). Items go on only when response.isSuccessful() is set.
            this.callback.onResult(response.body().getItems(), this.params.key.intValue() > 1 ? android.support.v4.media.SharedHelpers.previousKey(this.params.key, 1) : null);
        }
    }
}
