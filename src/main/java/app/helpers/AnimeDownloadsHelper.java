package app.helpers;

/**
 * One of the managers the home screen hands to its media rows (MultiSectionObserver); no row calls
 * on it yet.
 */
public class AnimeDownloadsHelper {
}
