package responses;

import java.io.Serializable;

/** The API's response wrapper under the name the anime stream dialog reads; EpisodeStreamsResponse is the one sent. */
public abstract class Response implements Serializable {

    public abstract java.util.List<media.Episode> getEpisodes();
}
