package wc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An episode. A page of the episodes for a tag comes as an Episode whose items are the page.
 */
public class Episode {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("items")
    private List<Episode> items;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Episode> getItems() {
        return items;
    }
}
