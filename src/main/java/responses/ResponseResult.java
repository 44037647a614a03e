package responses;

/**
 * A server response.
 */
public class ResponseResult {
}
