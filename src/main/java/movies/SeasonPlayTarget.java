package movies;

/**
 * A season row's play button of the movie's streams list.
 */
public class SeasonPlayTarget {

    public final MovieStreamsAdapter.StreamViewHolder val$v;

    public SeasonPlayTarget(MovieStreamsAdapter.StreamViewHolder val$v) {
        this.val$v = val$v;
    }
}
