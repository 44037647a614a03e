package details;

/**
 * A server response.
 */
public class DetailResult {
}
