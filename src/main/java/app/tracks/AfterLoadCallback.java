package app.tracks;

import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import media.MediaItem3;

import yc.MediaListResponse;

/**
 * Used by PagedTrackSource's loadBefore. params keeps the page that was requested.
 */
public final class AfterLoadCallback implements Callback<MediaListResponse> {
    public final PageKeyedDataSource.LoadParams<Integer> params;
    public final PageKeyedDataSource.LoadCallback<Integer, MediaItem3> callback;

    @Override // retrofit2.Callback
    public final void onFailure(Call<MediaListResponse> call, Throwable t) {
    }

    public AfterLoadCallback(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, MediaItem3> callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<MediaListResponse> call, Response<MediaListResponse> response) {
        // A requested page of 1 gives null as the second argument. A page of 3 gives previousKey(3, 1).
        if (response.isSuccessful()) {
            this.callback.onResult(response.body().getItems(), this.params.key.intValue() > 1 ? android.support.v4.media.SharedHelpers.previousKey(this.params.key, 1) : null);
        }
    }
}
