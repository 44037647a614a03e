package app.tracks;

import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import media.MediaItem3;

import yc.MediaListResponse;

/**
 * Used by PagedTrackSource's loadAfter. params keeps the requested page so the reply can be
 * handed on with it.
 */
public final class BeforeLoadCallback implements Callback<MediaListResponse> {
    public final PageKeyedDataSource.LoadCallback<Integer, MediaItem3> callback;
    public final PageKeyedDataSource.LoadParams<Integer> params;

    @Override // retrofit2.Callback
    public final void onFailure(Call<MediaListResponse> call, Throwable t) {
    }

    public BeforeLoadCallback(PageKeyedDataSource.LoadCallback<Integer, MediaItem3> callback, PageKeyedDataSource.LoadParams<Integer> params) {
        this.callback = callback;
        this.params = params;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<MediaListResponse> call, Response<MediaListResponse> response) {
        if (response.isSuccessful()) {
            List<MediaItem3> list = response.body().getItems();
            // The requested page, the constant 1, callback and the items go to d_2.m together.
            // Nothing is handed on unless response.isSuccessful() is set.
            android.support.v4.media.session.d_2.m(this.params.key, 1, this.callback, list);
        }
    }
}
