package streams;

/**
 * A server response.
 */
public class StreamLink {
}
