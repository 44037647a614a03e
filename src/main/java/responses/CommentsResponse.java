package responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import media.Episode;

/**
 * An episode of a serie as the server sends it, with its servers' sources.
 */
public class CommentsResponse implements Serializable {

    @SerializedName("episodes")
    private ArrayList<Episode> episodes;

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
