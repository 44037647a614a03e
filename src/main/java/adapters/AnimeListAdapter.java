package adapters;

import repository.MediaRepository;

/**
 * The watchlist's animes: each row can take its item off the watchlist.
 */
public class AnimeListAdapter {

    public final MediaRepository repository;

    public AnimeListAdapter(MediaRepository repository) {
        this.repository = repository;
    }

    /** A row of the list. */
    public static class ViewHolder {

        public final AnimeListAdapter adapter;

        public ViewHolder(AnimeListAdapter outer) {
            this.adapter = outer;
        }
    }
}
