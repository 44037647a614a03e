package details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import anime.AnimeEpisode;
import seasons.SeasonEpisode;

/**
 * A streaming item or anime with its episodes, as the continue-watching and source dialogs read
 * it.
 */
public class ShowDetail extends app.data.model.MediaModel {

    @SerializedName("anime_episodes")
    private List<AnimeEpisode> animeEpisodes;

    @SerializedName("episodes")
    private List<SeasonEpisode> episodes;

    public List<AnimeEpisode> getAnimeEpisodes() {
        return animeEpisodes;
    }

    public List<SeasonEpisode> getEpisodes() {
        return episodes;
    }
}
