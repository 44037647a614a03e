package handlers;

import adapters.MovieListAdapter;

/**
 * A movie row's watchlist action: row is the row it belongs to.
 */
public class MovieActionCallback {

    public final MovieListAdapter.ViewHolder row;

    public MovieActionCallback(MovieListAdapter.ViewHolder row) {
        this.row = row;
    }
}
