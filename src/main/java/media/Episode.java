package media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An episode as the server sends it, with the videos of its servers.
 */
public class Episode implements Serializable {

    /** The videos under the name the season's stream picker reads. */
    public List<StreamLink> getStreams() {
        return videos;
    }

    @SerializedName("videos")
    private ArrayList<StreamLink> videos;

    @SerializedName("name")
    private String name;

    @SerializedName("poster_path")
    private String poster;

    public String getName() {
        return name;
    }

    /** The episode's image, which the external players show. */
    public String getPoster() {
        return poster;
    }

    @SerializedName("episode_id")
    private Integer episodeId;

    /** The episode's id, which its watch progress is saved under. */
    public Integer getEpisodeId() {
        return episodeId;
    }

    public List<StreamLink> getVideos() {
        return videos;
    }

    /** The videos under the name the series screen's server list reads (its sources). */
    public List<StreamLink> getSources() {
        return videos;
    }

    /** The videos under the name the stream rows read. */
    public List<StreamLink> getStreamLinks() {
        return videos;
    }
}
