package app.ui.handlers;

import android.content.Context;

import dk.Request;
import kd.ApiClient;
import media.MediaItem3;
import repository.WatchlistDao;
import watchlist.WatchlistResult;

/**
 * A details screen's watchlist: the rows kept on this device (My List's movies), and the server's watchlist.
 */
public class DetailsWatchlist {

    public final WatchlistDao<MediaItem3> local;

    public DetailsWatchlist(Context context) {
        local = new WatchlistDao<>(context, "movies");
    }

    /** Whether the row with id is kept on this device. */
    public boolean contains(int id) {
        return local.has(String.valueOf(id));
    }

    /** Adds the row with id to the server's watchlist of the app (token). */
    public Request<WatchlistResult> add(String id, String token) {
        return new Request<>(ApiClient.getInstance().addToWatchlist(id, token));
    }
}
