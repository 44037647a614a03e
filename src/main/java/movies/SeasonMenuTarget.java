package movies;

/**
 * A season row's menu of the movie's streams list.
 */
public class SeasonMenuTarget {

    public final MovieStreamsAdapter.StreamViewHolder this$1;

    public SeasonMenuTarget(MovieStreamsAdapter.StreamViewHolder this$1) {
        this.this$1 = this$1;
    }
}
