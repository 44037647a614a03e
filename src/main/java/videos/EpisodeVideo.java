package videos;

/** One server's video of an episode, as the server dialogs read it; media.StreamLink is one. */
public interface EpisodeVideo {

    String getLink();

    String getHeader();

    String getUserAgent();
}
