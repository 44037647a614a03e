package favorites;

import android.content.Context;

import io.reactivex.Observable;
import kd.ApiClient;
import watchlist.WatchlistResult;

/**
 * The favourites list: its rows remove an entry from the user's list on the server.
 */
public class FavoritesFragment {

    public final Context context;
    public final Repository repository = new Repository();

    public FavoritesFragment(Context context) {
        this.context = context;
    }

    /** The user's list on the server. */
    public static final class Repository {
        public Observable<WatchlistResult> removeById(String id) {
            return ApiClient.getInstance().removeFavorite(id);
        }
    }

    /** A row of the list. */
    public static class FavoritesHolder {

        public final FavoritesFragment outer;

        public FavoritesHolder(FavoritesFragment outer) {
            this.outer = outer;
        }
    }
}
