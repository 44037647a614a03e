package streams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stream of a media: its server and link.
 */
public class MediaStream implements Serializable {

    @SerializedName("server")
    private String server;

    @SerializedName("link")
    private String link;

    public String getServer() {
        return server;
    }

    public String getLink() {
        return link;
    }
}
