/*
 * A media item built from a local watchlist row. The constructor takes the stored strings, and the
 * MediaItem3 getters for id, title and poster path are overridden to return them. The TMDB id is
 * stored and serialized, but no getter here returns it.
 */
package app.data.media;

import com.google.gson.annotations.SerializedName;

import media.MediaItem3;

/**
 * A media row as the local watchlist keeps it: its id, its TMDB id, title and image.
 */
public class ListItem extends MediaItem3 {

    @SerializedName("item_id")
    private final String itemId;

    @SerializedName("item_tmdb_id")
    private final String tmdbId;

    @SerializedName("item_title")
    private final String itemTitle;

    @SerializedName("image")
    private final String image;

    public ListItem(String itemId, String tmdbId, String itemTitle, String image) {
        this.itemId = itemId;
        this.tmdbId = tmdbId;
        this.itemTitle = itemTitle;
        this.image = image;
    }

    @Override
    public String getId() {
        return itemId;
    }

    @Override
    public String getTitle() {
        return itemTitle;
    }

    @Override
    public String getPosterPath() {
        return image;
    }
}
