package app.ui.handlers;

/**
 * A movie's stream sheet (QualitySelectionCallback under this name).
 */
public class MovieHostsCallback {

    public final TrailerFragment.QualityOwner viewHolder;

    public MovieHostsCallback(TrailerFragment.QualityOwner viewHolder) {
        this.viewHolder = viewHolder;
    }
}
