package app.tracks;

import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import media.MediaItem3;

import yc.MediaListResponse;

/**
 * Receives the page-1 reply requested by PagedTrackSource's loadInitial.
 */
public final class AltInitialCallback implements Callback<MediaListResponse> {
    public final PageKeyedDataSource.LoadInitialCallback<Integer, MediaItem3> callback;

    @Override // retrofit2.Callback
    public final void onFailure(Call<MediaListResponse> call, Throwable t) {
    }

    public AltInitialCallback(PageKeyedDataSource.LoadInitialCallback<Integer, MediaItem3> callback) {
        this.callback = callback;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<MediaListResponse> call, Response<MediaListResponse> response) {
        // Items are passed on only when response.isSuccessful() is set. Otherwise this method never calls
        // callback.
        if (response.isSuccessful()) {
            // the next page to load is page 2
            this.callback.onResult(response.body().getItems(), null, 2);
        }
    }
}
