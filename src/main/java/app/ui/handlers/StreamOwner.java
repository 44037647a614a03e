package app.ui.handlers;

/**
 * A movie row's source choice (MovieReviewsHolder's sources dialog). Its player sheet's rows read
 * it as the episode sheet's EpisodeHostsCallback and as movies.MovieStreamSelectListener.
 */
public class StreamOwner extends EpisodeHostsCallback {

    public final MovieReviewsAdapter.MovieReviewsHolder holder;

    public StreamOwner(MovieReviewsAdapter.MovieReviewsHolder holder) {
        super(holder);
        this.holder = holder;
    }
}
