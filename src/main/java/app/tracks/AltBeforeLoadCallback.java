package app.tracks;

import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import media.MediaItem3;

import yc.MediaListResponse;

/**
 * Used by PagedTrackSourceAlt's loadAfter, with the page it requested kept in params.
 */
public final class AltBeforeLoadCallback implements Callback<MediaListResponse> {
    public final PageKeyedDataSource.LoadCallback<Integer, MediaItem3> callback;
    public final PageKeyedDataSource.LoadParams<Integer> params;

    @Override // retrofit2.Callback
    public final void onFailure(@NotNull Call<MediaListResponse> call, @NotNull Throwable t) {
    }

    public AltBeforeLoadCallback(PageKeyedDataSource.LoadCallback<Integer, MediaItem3> callback, PageKeyedDataSource.LoadParams<Integer> params) {
        this.callback = callback;
        this.params = params;
    }

    @Override // retrofit2.Callback
    public final void onResponse(@NotNull Call<MediaListResponse> call, @NotNull Response<MediaListResponse> response) {
        if (response.isSuccessful()) {
            List<MediaItem3> list = response.body().getItems();
            // The requested page, the constant 1, callback and the reply's items go to d_2.m
            // together. Nothing is handed on unless response.isSuccessful() is set.
            android.support.v4.media.session.d_2.m(this.params.key, 1, this.callback, list);
        }
    }
}
