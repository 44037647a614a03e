package movies;

/**
 * A movie stream row's episode stream choice.
 */
public class MovieStreamSelectListener {

    public final MovieStreamsAdapter.StreamViewHolder holder;

    public MovieStreamSelectListener(MovieStreamsAdapter.StreamViewHolder holder) {
        this.holder = holder;
    }
}
