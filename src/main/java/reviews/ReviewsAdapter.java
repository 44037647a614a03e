package reviews;

import app.dialog.click.CommentModel;

/**
 * A list of reviews; one of them can be selected.
 */
public class ReviewsAdapter {

    /** The review last tapped, or null. */
    public CommentModel selected;

    /** A review row. */
    public static class CommentViewHolder {

        public final ReviewsAdapter outer;

        public CommentViewHolder(ReviewsAdapter outer) {
            this.outer = outer;
        }

        public void select(CommentModel model) {
            outer.selected = model;
        }
    }
}
