package app.media;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of a list row: the episode it stands for and the page it links to.
 */
public class ListItemEntry implements Serializable {

    @SerializedName("episode_id")
    private int episodeId;

    @SerializedName("url")
    private String url;

    public ListItemEntry(int episodeId, String url) {
        this.episodeId = episodeId;
        this.url = url;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public String getUrl() {
        return url;
    }
}
