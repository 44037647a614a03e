package streams;

/**
 * A video of a media item (streams.StreamLink) as the video picker reads it.
 */
public interface VideoSource {

    String getHeader();

    String getUserAgent();

    int getEmbedFlag();

    String getLink();

    String getServer();
}
