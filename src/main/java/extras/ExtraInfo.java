package extras;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import castmodels.CastItem;

/**
 * What the movie database adds to an anime: its cast.
 */
public class ExtraInfo {

    @SerializedName("cast")
    private List<CastItem> cast;

    public List<CastItem> getCast() {
        return cast;
    }
}
