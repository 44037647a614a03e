package pagination;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import java.util.List;

import kd.ApiClient;
import media.MediaItem3;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import we.AnimeStatusHelper;
import yc.MediaListResponse;

/**
 * The server's paged media lists, keyed by page number from 1.
 */
public final class PageSources {

    /** Items the server sends in one page. */
    public static final int PAGE_SIZE = 12;

    private PageSources() {
    }

    public static PagedList.Config config() {
        return new PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build();
    }

    /**
     * The media of one kind for a query (a genre id), for the signed-in account. A failed or
     * unsuccessful request ends the list where it stands.
     */
    public abstract static class Source extends DataSource.Factory<Integer, MediaItem3> {

        public final String query;
        public final AnimeStatusHelper statusHelper;

        protected Source(String query, AnimeStatusHelper statusHelper) {
            this.query = query;
            this.statusHelper = statusHelper;
        }

        /** The kind of media: "movies", "series", "animes" or "streaming". */
        protected abstract String type();

        @Override
        public DataSource<Integer, MediaItem3> create() {
            return new PageKeyedDataSource<Integer, MediaItem3>() {
                @Override
                public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, MediaItem3> callback) {
                    // The first page is fetched before the list is handed out, so an empty list is an empty page.
                    Call<MediaListResponse> call = request(1);
                    PageCallback page = new PageCallback(items -> callback.onResult(items, null, 2));
                    try {
                        page.onResponse(call, call.execute());
                    } catch (java.io.IOException e) {
                        page.onFailure(call, e);
                    }
                }

                @Override
                public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, MediaItem3> callback) {
                    load(params.key, new PageCallback(items -> callback.onResult(items, params.key > 1 ? params.key - 1 : null)));
                }

                @Override
                public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, MediaItem3> callback) {
                    load(params.key, new PageCallback(items -> callback.onResult(items, params.key + 1)));
                }
            };
        }

        private void load(int page, PageCallback callback) {
            request(page).enqueue(callback);
        }

        private Call<MediaListResponse> request(int page) {
            return ApiClient.getInstance().getGenrePage(type(), query, statusHelper.getAccount().id, page);
        }
    }

    private static final class PageCallback implements Callback<MediaListResponse> {

        private final java.util.function.Consumer<List<MediaItem3>> onItems;

        PageCallback(java.util.function.Consumer<List<MediaItem3>> onItems) {
            this.onItems = onItems;
        }

        @Override
        public void onResponse(Call<MediaListResponse> call, Response<MediaListResponse> response) {
            if (response.isSuccessful()) {
                onItems.accept(response.body().getItems());
            }
        }

        @Override
        public void onFailure(Call<MediaListResponse> call, Throwable t) {
        }
    }
}
