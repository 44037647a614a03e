package submissions;

/**
 * The server's answer to a sent rating or review.
 */
public class SubmitResponse {

    private int id;

    public int getId() {
        return id;
    }
}
