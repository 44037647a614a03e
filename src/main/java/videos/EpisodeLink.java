package videos;

/** One server's video of an episode (media.StreamLink) under the name the anime rows read. */
public class EpisodeLink extends media.StreamLink {
}
