package watchlist;

/**
 * A server response.
 */
public class WatchlistResult {
}
