package streams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stream of a media: its server and link (the link of a video source).
 */
public class MediaStream extends media.VideoSource implements Serializable {

    @SerializedName("server")
    private String server;

    /** 1: the link is a supported host's page, which the link resolver turns into qualities. */
    @SerializedName("supported")
    private int resolverEnabled;

    public String getServer() {
        return server;
    }

    public int getResolverEnabled() {
        return resolverEnabled;
    }
}
