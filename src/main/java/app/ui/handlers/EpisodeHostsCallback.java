package app.ui.handlers;

/**
 * An episode's stream sheet.
 */
public class EpisodeHostsCallback {

    public final TrailerFragment.QualityOwner viewHolder;

    public EpisodeHostsCallback(TrailerFragment.QualityOwner viewHolder) {
        this.viewHolder = viewHolder;
    }
}
