package media;

import com.google.gson.annotations.SerializedName;

/**
 * The episode of a serie the user is in the middle of: its name, ids and stream link.
 */
public class EpisodeSection {

    @SerializedName("name")
    private String name;

    @SerializedName("episode_id")
    public String episodeId;

    /** Identifies the episode in the saved watch progress. */
    @SerializedName("episode_key")
    public String episodeKey;

    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    /** The stream the episode plays: its link. */
    public String getSource() {
        return link;
    }
}
