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
        public final ReviewsListFragment this$0;

        public ReviewsHolder(ReviewsListFragment outer) {
            this.this$0 = outer;
        }
    }
}
