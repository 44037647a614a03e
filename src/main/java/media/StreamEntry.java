package media;

/**
 * A live stream as the streaming screen keeps it in the local watchlist.
 */
public class StreamEntry extends models.Streaming {
}
