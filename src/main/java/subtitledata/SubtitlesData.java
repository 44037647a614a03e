package subtitledata;

/**
 * A server response.
 */
public class SubtitlesData {
}
