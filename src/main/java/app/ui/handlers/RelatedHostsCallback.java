/*
 * Only stores the given QualityOwner in a public final field; the class has no behaviour of its
 * own.
 */
package app.ui.handlers;

/**
 * A related movie's stream sheet.
 */
public class RelatedHostsCallback {

    public final TrailerFragment.QualityOwner viewHolder;

    public RelatedHostsCallback(TrailerFragment.QualityOwner viewHolder) {
        this.viewHolder = viewHolder;
    }
}
