package statuses;

/**
 * A server response.
 */
public class StatusResult {
}
