package anime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import streams.StreamLink;

/**
 * A season of an anime as the API returns it, with the streams of its episodes.
 */
public class AnimeEpisode extends seasons.Season implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("poster_path")
    private String poster;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The season's name, as its list shows it. */
    public String getTitle() {
        return name;
    }

    public String getPoster() {
        return poster;
    }

    @Override
    public String toString() {
        return name;
    }

    @Expose
    @SerializedName("stream_links")
    private ArrayList<StreamLink> streamLinks;

    @Expose
    @SerializedName("episodes")
    private ArrayList<media.Episode> episodes;

    public List<StreamLink> getStreamLinks() {
        return streamLinks;
    }

    /** The season's episodes, each with its videos. */
    public List<media.Episode> getEpisodes() {
        return episodes;
    }
}
