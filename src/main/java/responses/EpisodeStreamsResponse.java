package responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import media.Episode;

/**
 * An episode of a serie as the server sends it, with its servers' sources.
 */
public class EpisodeStreamsResponse extends Response implements Serializable {

    @SerializedName("episodes")
    private ArrayList<Episode> episodes;

    @SerializedName("stream_links")
    private ArrayList<streams.StreamLink> streamLinks;

    public List<Episode> getEpisodes() {
        return episodes;
    }

    /** The episodes under the name the episode rows read. */
    public List<Episode> getData() {
        return episodes;
    }

    /** The episodes under the name the series screen's server list reads (its media groups). */
    public List<Episode> getMediaGroups() {
        return episodes;
    }

    /** The episode's streams, each with its videos. */
    public List<streams.StreamLink> getStreamLinks() {
        return streamLinks;
    }
}
