package media;

import com.google.gson.annotations.SerializedName;

/**
 * The episode of a serie the user is in the middle of: its name, ids and stream link.
 */
public class EpisodeSection extends series.EpisodeEntry {

    @SerializedName("name")
    private String name;

    @SerializedName("episode_id")
    public String episodeId;

    /** Identifies the episode in the saved watch progress. */
    @SerializedName("episode_key")
    public String episodeKey;

    /** The id of the history entry, under which its watch progress is fetched. */
    @SerializedName("id")
    public String id;

    @SerializedName("link")
    private String link;

    /** The kind of media the episode belongs to ("1" or "anime" for a serie's episode). */
    @SerializedName("type")
    public String type;

    @SerializedName("serie_name")
    public String serieName;

    @SerializedName("poster_path")
    private String posterPath;

    public String getName() {
        return name;
    }

    /** The name under which the external players show the episode. */
    public String getTitle() {
        return name;
    }

    public String getPoster() {
        return posterPath;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getLink() {
        return link;
    }

    /** The stream the episode plays: its link. */
    public String getSource() {
        return link;
    }
}
