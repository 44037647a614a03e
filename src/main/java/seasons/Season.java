package seasons;

import java.io.Serializable;
import java.util.List;

/**
 * A season of a media: its episodes. anime.AnimeEpisode, an anime's season, is the one sent.
 */
public abstract class Season implements Serializable {

    public abstract List<media.Episode> getEpisodes();
}
