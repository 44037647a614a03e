package movies;

/**
 * A season row's play button of the movie's streams list.
 */
public class SeasonPlayTarget {

    public final MovieStreamsAdapter.StreamViewHolder holder;

    public SeasonPlayTarget(MovieStreamsAdapter.StreamViewHolder holder) {
        this.holder = holder;
    }
}
