package anime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import videos.SeasonEpisode;

/**
 * A season of an anime with its episodes, as the episode option rows read it.
 */
public class AnimeSeason implements Serializable {

    @SerializedName("episodes")
    private List<SeasonEpisode> episodes;

    public List<SeasonEpisode> getEpisodes() {
        return episodes;
    }
}
