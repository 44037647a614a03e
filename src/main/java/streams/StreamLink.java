package streams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A server a media item streams from: its name and its link, which the player opens (for an
 * anime, one stream of an episode). Its link is the one of a video source, which the movie
 * sheets read it as, and its server and link are those of a media stream.
 */
public class StreamLink extends MediaStream implements Serializable, VideoSource {

    /** The Referer and User-Agent the video's host asks for, when it asks. */
    @com.google.gson.annotations.SerializedName("header")
    private String header;
    @com.google.gson.annotations.SerializedName("useragent")
    private String userAgent;
    /** 1: a web page to show embedded. */
    @com.google.gson.annotations.SerializedName("embed")
    private int embed;

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getEmbedFlag() {
        return embed;
    }

    /** getEmbedFlag and getResolverEnabled under the names the details screen's video list reads. */
    public int getEmbed() {
        return embed;
    }

    public int getResolvable() {
        return getResolverEnabled();
    }

    @com.google.gson.annotations.SerializedName("videos")
    private java.util.ArrayList<media.VideoSource> videos;

    /** The stream's videos, one a quality or server. */
    public java.util.List<media.VideoSource> getVideos() {
        return videos;
    }
}
