package app.data.repository;

import dk.Request;
import kd.ApiClient;
import kd.ApiService;
import watchlist.WatchlistResult;

/**
 * The user's online favourites: added through api, removed by id.
 */
public class FavoriteRepository {

    public final Api api = new Api();

    /** Removes the favourite with id; the answer comes once it is gone. */
    public Request<WatchlistResult> removeById(String id) {
        return new Request<>(ApiClient.getInstance().removeFavorite(id));
    }

    public Request<WatchlistResult> removeFavorite(String id) {
        return removeById(id);
    }

    /** The favourites requests. */
    public static class Api {

        private final ApiService service = ApiClient.getInstance();

        public Request<WatchlistResult> addFavorite(String id) {
            return new Request<>(service.addFavorite(id));
        }
    }
}
