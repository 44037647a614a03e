package media;

import com.google.gson.annotations.SerializedName;

/**
 * A row to add to or remove from this device's watchlist: its id, its TMDB id, title and image.
 */
public class WatchlistEntry extends app.model.MediaQueue {

    @SerializedName("tmdb_id")
    private final String tmdbId;
    @SerializedName("image")
    private final String image;

    public WatchlistEntry(String id, String tmdbId, String title, String image) {
        super(id, title);
        this.tmdbId = tmdbId;
        this.image = image;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getImage() {
        return image;
    }
}
