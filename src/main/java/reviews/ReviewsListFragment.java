package reviews;

import tasks.PendingTask;
import tasks.TaskRunner;

/**
 * A list of reviews, with the task it has pending.
 */
public class ReviewsListFragment {

    public final TaskRunner taskRunner = new TaskRunner();
    public PendingTask pendingTask;

    /** A review row. */
    public static class ReviewsHolder {
        public final ReviewsListFragment outer;

        public ReviewsHolder(ReviewsListFragment outer) {
            this.outer = outer;
        }
    }
}
