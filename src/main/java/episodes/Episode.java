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

    public Episode() {
    }

    /** A stream the link resolver found, under the name the cast quality lists read (link). */
    public Episode(String url) {
        super(url);
        link = url;
    }

    public Integer getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
