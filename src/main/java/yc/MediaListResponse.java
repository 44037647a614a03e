/*
 * Gson fills items from the page's "items" array, each entry a MediaItem3, and getItems returns
 * that list or null when the field is missing.
 */
package yc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import media.MediaItem3;

/**
 * One page of a media list.
 */
public class MediaListResponse {

    @Expose
    @SerializedName("items")
    private List<MediaItem3> items;

    public List<MediaItem3> getItems() {
        return items;
    }
}
