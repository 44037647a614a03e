package series;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import videos.SeasonEpisode;

/**
 * A season of a serie with its episodes.
 */
public class SeriesSeason implements Serializable {

    @SerializedName("episodes")
    private List<SeasonEpisode> episodes;

    public List<SeasonEpisode> getEpisodes() {
        return episodes;
    }
}
