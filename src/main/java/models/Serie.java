package models;

/**
 * A serie, as the watchlist keeps it.
 */
public class Serie extends catalog.SerieEntry {
}
