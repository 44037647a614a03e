package app.model;

/**
 * An anime of the local watchlist, as the anime screen keeps it.
 */
public class ListItem extends models.Anime {
}
