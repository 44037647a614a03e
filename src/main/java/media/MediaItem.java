package media;

/**
 * A server response.
 */
public class MediaItem {
}
