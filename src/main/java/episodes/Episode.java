package episodes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An episode or quality of a media, with the stream it plays.
 */
public class Episode implements Serializable {

    @SerializedName("link")
    public String link;

    public String getLink() {
        return link;
    }
}
