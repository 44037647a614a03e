package media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An entry of a short list of media: its title and poster.
 */
public class ListItem implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("poster_path")
    private String posterPath;

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    @SerializedName("id")
    private String id;

    public ListItem() {
    }

    /** The media id (its watchlist id too) with its poster and title. */
    public ListItem(String id, String listId, String posterPath, String title) {
        this.id = id;
        this.posterPath = posterPath;
        this.title = title;
    }

    public String getId() {
        return id;
    }
}
