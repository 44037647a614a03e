package mediadetail;

/**
 * A server response.
 */
public class MediaDetail {
}
