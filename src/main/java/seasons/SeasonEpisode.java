package seasons;

/**
 * An episode of a streaming item's season: its id and the stream it plays.
 */
public class SeasonEpisode extends episodes.Episode {
}
