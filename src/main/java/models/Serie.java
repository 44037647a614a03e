package models;

import media.MediaItem3;

/**
 * A serie, as the watchlist keeps it.
 */
public class Serie extends MediaItem3 {
}
