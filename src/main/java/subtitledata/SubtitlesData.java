/*
 * Gson fills subtitles from the response's "subtitles" array, and the list is null when that key
 * is missing.
 */
package subtitledata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The subtitles of an episode.
 */
public class SubtitlesData {

    @Expose
    @SerializedName("subtitles")
    private List<Subtitle> subtitles;

    public List<Subtitle> getSubtitles() {
        return subtitles;
    }
}
