package models;

import media.MediaItem3;

/**
 * A live stream, as the watchlist keeps it.
 */
public class Streaming extends MediaItem3 {
}
