package movies;

/**
 * A movie stream row's quality choice.
 */
public class MovieReviewsSelectListener {

    public final MovieStreamsAdapter.StreamViewHolder holder;

    public MovieReviewsSelectListener(MovieStreamsAdapter.StreamViewHolder holder) {
        this.holder = holder;
    }
}
