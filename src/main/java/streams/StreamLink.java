package streams;

import java.io.Serializable;

/**
 * A server response: one stream of an anime episode, which the player opens.
 */
public class StreamLink implements Serializable {
}
