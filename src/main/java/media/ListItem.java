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
}
