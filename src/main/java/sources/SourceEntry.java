package sources;

import com.google.gson.annotations.SerializedName;

/**
 * A source of a media: the server it is named by.
 */
public class SourceEntry {

    @SerializedName("label")
    public String label;
}
