package media;

/**
 * A media row (a movie, or a serie whose episode is picked by position) that a rewarded or
 * interstitial ad unlocks, and that the home screen's latest section lists; it is a MediaItem3.
 */
public class MediaItem2 extends MediaItem3 {

    /** The stream the row plays. */
    @com.google.gson.annotations.SerializedName("link")
    public String videoUrl;
    /** The Referer and User-Agent the source's player sends. */
    @com.google.gson.annotations.SerializedName("header")
    private String callbackTitle;
    @com.google.gson.annotations.SerializedName("useragent")
    private String callbackText;
    @com.google.gson.annotations.SerializedName("stream_id")
    private String streamId;
    /** "1": a web page shown in EmbedActivity. */
    @com.google.gson.annotations.SerializedName("embed")
    private String embed;
    /** 1: the source plays its first episode's link rather than its own. */
    @com.google.gson.annotations.SerializedName("use_episode_link")
    private int useEpisodeLink;

    /** The id of the media the row stands for. */
    @com.google.gson.annotations.SerializedName("media_id")
    private String mediaId;

    public String getLink() {
        return videoUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getCallbackTitle() {
        return callbackTitle;
    }

    public String getCallbackText() {
        return callbackText;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getEmbed() {
        return embed;
    }

    public int getUseEpisodeLink() {
        return useEpisodeLink;
    }
}
