package streams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stream of a media: its server and link (the link of a video source).
 */
public class MediaStream extends media.VideoSource implements Serializable {

    @SerializedName("server")
    private String server;

    public String getServer() {
        return server;
    }
}
