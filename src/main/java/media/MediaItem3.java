package media;

/**
 * A movie, serie, anime or streaming item as the API returns it.
 */
public class MediaItem3 {
}
