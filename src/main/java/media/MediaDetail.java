package media;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A serie's or anime's details with its seasons, as the episode rows read them.
 */
public class MediaDetail extends MediaItem3 {

    @SerializedName("seasons")
    private List<series.SeriesSeason> seasons;

    @Override
    public List<series.SeriesSeason> getSeasons() {
        return seasons;
    }

    @SerializedName("imdb_external_id")
    private String imdbId;
    @SerializedName("genre")
    private String genre;

    public String getImdbId() {
        return imdbId;
    }

    public String getGenre() {
        return genre;
    }
}
