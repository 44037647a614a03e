package app.ui.handlers;

/**
 * An episode's stream sheet; its rows also read it as a movie stream choice
 * (movies.MovieStreamSelectListener) over the same screen.
 */
public class EpisodeHostsCallback extends movies.MovieStreamSelectListener {

    public final TrailerFragment.QualityOwner viewHolder;

    public EpisodeHostsCallback(TrailerFragment.QualityOwner viewHolder) {
        super(new movies.MovieStreamsAdapter.StreamViewHolder(new movies.MovieStreamsAdapter(viewHolder.outer.context)));
        this.viewHolder = viewHolder;
    }
}
