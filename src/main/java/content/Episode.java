package content;

import com.google.gson.annotations.SerializedName;

/**
 * An episode of a media's details, as the player's episode list shows it: its name, still,
 * overview, rating and air date.
 */
public class Episode extends episodes.Episode {

    @SerializedName("name")
    private String name;
    @SerializedName("still_path")
    private String stillPath;
    @SerializedName("overview")
    private String overview;
    @SerializedName("vote_average")
    private float voteAverage;
    @SerializedName("air_date")
    private String airDate;

    public String getName() {
        return name;
    }

    public String getStillPath() {
        return stillPath;
    }

    public String getOverview() {
        return overview;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public String getAirDate() {
        return airDate;
    }
}
