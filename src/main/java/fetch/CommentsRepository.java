package fetch;

/**
 * The add-download form's link fetch: its state as the form shows it.
 */
public final class CommentsRepository {

    private CommentsRepository() {
    }

    /** Where a link's fetch stands, with the error that ended it. */
    public static final class State {

        public enum Status { FETCHING, ERROR, FETCHED, UNKNOWN }

        public final Status status;
        public final Throwable error;

        public State(Status status, Throwable error) {
            this.status = status;
            this.error = error;
        }
    }
}
