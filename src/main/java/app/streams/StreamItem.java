package app.streams;

/**
 * A streaming channel, as the stream dialog of its details screen reads it.
 */
public class StreamItem extends media.MediaItem3 {
}
