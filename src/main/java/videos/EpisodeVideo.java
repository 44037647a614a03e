package videos;

/** One server's video of an episode, as the server dialogs read it; media.StreamLink is one. */
public interface EpisodeVideo {

    String getLink();

    String getHeader();

    String getUserAgent();

    /** 1: a web page shown in EmbedActivity. */
    int getEmbed();

    /** 1: a supported host's page, which the link resolver turns into qualities. */
    int getSupportedHosts();
}
