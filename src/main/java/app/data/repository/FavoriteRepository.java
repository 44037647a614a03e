package app.data.repository;

import dk.h;
import kd.ApiClient;
import kd.ApiService;
import watchlist.WatchlistResult;

/**
 * The user's online favourites: added through api, removed by id.
 */
public class FavoriteRepository {

    public final Api api = new Api();

    /** Removes the favourite with id; the answer comes once it is gone. */
    public h<WatchlistResult> removeById(String id) {
        return new h<>(ApiClient.getInstance().removeFavorite(id));
    }

    public h<WatchlistResult> removeFavorite(String id) {
        return removeById(id);
    }

    /** The favourites requests. */
    public static class Api {

        private final ApiService service = ApiClient.getInstance();

        public h<WatchlistResult> addFavorite(String id) {
            return new h<>(service.addFavorite(id));
        }
    }
}
