package episodes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An episode or quality of a media, with the stream it plays.
 */
public class Episode extends app.data.episodes.MediaEpisode implements Serializable {

    @SerializedName("link")
    public String link;

    @SerializedName("id")
    public Integer id;

    public Integer getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
