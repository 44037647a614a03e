package links;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A link of a media item as the API returns it.
 */
public class LinkItem implements Serializable {

    @SerializedName("link")
    public String link;

    @SerializedName("server")
    public String server;

    public String getLink() {
        return link;
    }
}
