package adapters;

import repository.MediaRepository;

/**
 * The watchlist's live streams: each row can take its item off the watchlist.
 */
public class StreamingListAdapter {

    public final MediaRepository repository;

    public StreamingListAdapter(MediaRepository repository) {
        this.repository = repository;
    }

    /** A row of the list. */
    public static class ViewHolder {

        public final StreamingListAdapter adapter;

        public ViewHolder(StreamingListAdapter outer) {
            this.adapter = outer;
        }
    }
}
