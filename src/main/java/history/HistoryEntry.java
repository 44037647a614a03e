package history;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A media in the user's watch history, with the stream last played.
 */
public class HistoryEntry implements Serializable {

    @SerializedName("link")
    public String link;
}
