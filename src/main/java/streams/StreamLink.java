package streams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A server a media item streams from: its name and its link, which the player opens (for an
 * anime, one stream of an episode).
 */
public class StreamLink implements Serializable {

    @Expose
    @SerializedName("server")
    private String server;

    @Expose
    @SerializedName("link")
    private String link;

    public String getServer() {
        return server;
    }

    public String getLink() {
        return link;
    }

    @com.google.gson.annotations.SerializedName("videos")
    private java.util.ArrayList<media.VideoSource> videos;

    /** The stream's videos, one a quality or server. */
    public java.util.List<media.VideoSource> getVideos() {
        return videos;
    }
}
