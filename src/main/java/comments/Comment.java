package comments;

/**
 * A server response.
 */
public class Comment {
}
