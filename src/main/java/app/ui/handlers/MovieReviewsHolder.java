package app.ui.handlers;

/**
 * A movie's stream section on its details screen; holder is the stream row.
 */
public class MovieReviewsHolder {

    public final movies.MovieStreamsAdapter.StreamViewHolder holder;

    public MovieReviewsHolder(movies.MovieStreamsAdapter.StreamViewHolder holder) {
        this.holder = holder;
    }
}
