package app.ui.handlers;

/**
 * A movie's trailer section on its details screen: its quality list belongs to the trailer's
 * owner; the player sheet's rows read it as the movie row (MovieReviewsHolder) of the same screen.
 */
public class DetailsSection extends MovieReviewsHolder {

    public final TrailerFragment.QualityOwner owner;

    public DetailsSection(TrailerFragment.QualityOwner owner) {
        super(new movies.MovieStreamsAdapter.StreamViewHolder(new movies.MovieStreamsAdapter(owner.outer.context)));
        this.owner = owner;
    }
}
