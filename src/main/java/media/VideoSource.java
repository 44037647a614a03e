package media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of a stream: a quality or server, with its link.
 */
public class VideoSource implements Serializable {

    @SerializedName("link")
    private String link;

    public String getLink() {
        return link;
    }
}
