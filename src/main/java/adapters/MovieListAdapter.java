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

        public final MovieListAdapter this$0;

        public ViewHolder(MovieListAdapter outer) {
            this.this$0 = outer;
        }
    }
}
