package app.data.episodes;

import java.io.Serializable;

/**
 * An episode of a media, under the name the episode-source lists read; episodes.Episode is the one
 * the server sends.
 */
public class MediaEpisode extends links.Episode2 implements Serializable {

    public MediaEpisode() {
        super(null);
    }

    public MediaEpisode(String url) {
        super(url);
    }
}
