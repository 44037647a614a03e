package models;

import media.MediaItem3;

/**
 * A movie, as the watchlist keeps it.
 */
public class Movie extends MediaItem3 {
}
