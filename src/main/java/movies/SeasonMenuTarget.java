package movies;

/**
 * A season row's menu of the movie's streams list.
 */
public class SeasonMenuTarget {

    public final MovieStreamsAdapter.StreamViewHolder holder;

    public SeasonMenuTarget(MovieStreamsAdapter.StreamViewHolder holder) {
        this.holder = holder;
    }
}
