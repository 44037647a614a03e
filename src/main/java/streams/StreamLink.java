package streams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A server a media item streams from: its name and its link, which the player opens (for an
 * anime, one stream of an episode). Its link is the one of a video source, which the movie
 * sheets read it as.
 */
public class StreamLink extends media.VideoSource implements Serializable {

    @Expose
    @SerializedName("server")
    private String server;

    public String getServer() {
        return server;
    }

    @com.google.gson.annotations.SerializedName("videos")
    private java.util.ArrayList<media.VideoSource> videos;

    /** The stream's videos, one a quality or server. */
    public java.util.List<media.VideoSource> getVideos() {
        return videos;
    }
}
