package app.data.entries;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A media row of a list: its id, title and image.
 */
public class ListItemEntry implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The title, under the name the watchlist button reads. */
    public String getName() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
