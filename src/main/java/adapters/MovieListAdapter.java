package adapters;

import repository.MediaRepository;

/**
 * The watchlist's movies: each row can take its item off the watchlist.
 */
public class MovieListAdapter {

    public final MediaRepository repository;

    public MovieListAdapter(MediaRepository repository) {
        this.repository = repository;
    }

    /** A row of the list. */
    public static class ViewHolder {

        public final MovieListAdapter adapter;

        public ViewHolder(MovieListAdapter outer) {
            this.adapter = outer;
        }
    }
}
