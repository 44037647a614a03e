package media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One server's video of an episode: its link, how it opens, and the headers it needs.
 */
public class StreamLink implements Serializable, videos.EpisodeVideo {

    @SerializedName("server")
    private String server;
    @SerializedName("link")
    private String link;
    @SerializedName("header")
    private String header;
    @SerializedName("useragent")
    private String userAgent;
    /** 1: a web page to show embedded. */
    @SerializedName("embed")
    private int embed;
    @SerializedName("quality")
    private String quality;
    /** 1: a host the link resolver (cast.CastHelper) turns into qualities. */
    @SerializedName("supported")
    private int supported;
    /** 1: handed to another app. */
    @SerializedName("external")
    private int external;
    /** 1: the link may not be downloaded. */
    @SerializedName("download_disabled")
    private int downloadDisabled;

    public String getQuality() {
        return quality;
    }

    public String getServer() {
        return server;
    }

    public String getLink() {
        return link;
    }

    /** The link under the name the stream rows read. */
    public String getUrl() {
        return link;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getEmbedFlag() {
        return embed;
    }

    /** The embed flag under the name the series screen's server list reads. */
    public int getEmbed() {
        return embed;
    }

    public int getSupportedHosts() {
        return supported;
    }

    public int getSupported() {
        return supported;
    }

    /** 1: a web page to show embedded, which is not downloaded. */
    public int getKind() {
        return embed;
    }

    /** getExternalFlag under the name the download rows read: opened in another app. */
    public int getBrowser() {
        return external;
    }

    /** getSupported under the name the download rows read: the link is resolved first. */
    public int getCastable() {
        return supported;
    }

    /** getHeader and getUserAgent under the names the season's source list reads. */
    public String getHostName() {
        return header;
    }

    public String getHostUrl() {
        return userAgent;
    }

    /** getSupported under the name the source picker reads: the link is resolved first. */
    public int getResolveFlag() {
        return supported;
    }

    public int getExternalFlag() {
        return external;
    }

    /** getExternalFlag and getSupported under the names the download list reads. */
    public int getExternal() {
        return external;
    }

    public int getResolvable() {
        return supported;
    }

    public int getDownloadDisabled() {
        return downloadDisabled;
    }
}
