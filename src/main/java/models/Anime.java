package models;

import media.MediaItem3;

/**
 * An anime, as the watchlist keeps it.
 */
public class Anime extends MediaItem3 {
}
