package history;

/**
 * Where the user stopped watching an anime episode (responses.PlaybackProgress), under the name
 * the episode rows read.
 */
public class WatchProgress extends responses.PlaybackProgress {
}
