/*
 * Gson model of a search reply whose "search" array becomes the result list; getResults returns
 * null when the field is absent.
 */
package app.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import media.MediaItem3;

public final class SearchResponse {

    @Expose
    @SerializedName("search")
    private List<MediaItem3> search = null;

    public final List<MediaItem3> getResults() {
        return search;
    }
}
