package app.tracks;

import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

import media.MediaItem3;

import yc.MediaListResponse;

/**
 * Receives the page-1 reply for PagedTrackSourceAlt's loadInitial.
 */
public final class InitialCallback implements Callback<MediaListResponse> {
    public final PageKeyedDataSource.LoadInitialCallback<Integer, MediaItem3> callback;

    @Override // retrofit2.Callback
    public final void onFailure(@NotNull Call<MediaListResponse> call, @NotNull Throwable t) {
    }

    public InitialCallback(PageKeyedDataSource.LoadInitialCallback<Integer, MediaItem3> callback) {
        this.callback = callback;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<MediaListResponse> call, Response<MediaListResponse> response) {
        // When response.isSuccessful() is unset, the items are dropped and callback is not called, so page 2
        // is not offered from here.
        if (response.isSuccessful()) {
            // the next page to load is page 2
            this.callback.onResult(response.body().getItems(), null, 2);
        }
    }
}
