package handlers;

import adapters.MovieListAdapter;

/**
 * A movie row's watchlist action: d is the row it belongs to.
 */
public class MovieActionCallback {

    public final MovieListAdapter.ViewHolder val$d;

    public MovieActionCallback(MovieListAdapter.ViewHolder row) {
        this.val$d = row;
    }
}
