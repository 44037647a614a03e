package episodes;

/**
 * A server response.
 */
public class Episode {
}
