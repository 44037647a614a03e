package mediadetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem3;

/**
 * A media's details as the server sends them: a movie, or a serie or anime with its seasons and
 * their episodes.
 */
public class MediaDetail extends MediaItem3 {

    @Expose
    @SerializedName("seasons")
    private List<Season> seasons;

    public String getPoster() {
        return getPosterPath();
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    /**
     * The episode after the one with this id, in its season or else first in the next season; null
     * after the last one or when the id is not an episode here.
     */
    public Episode nextEpisode(String episodeId) {
        List<Episode> all = new ArrayList<>();
        if (seasons != null) {
            for (Season season : seasons) {
                for (MediaItem3 item : season.episodes) {
                    all.add(new Episode(season.number, item));
                }
            }
        }
        for (int i = 0; i < all.size() - 1; i++) {
            if (all.get(i).item.getId().equals(episodeId)) {
                return all.get(i + 1);
            }
        }
        return null;
    }

    public static class Season {

        @Expose
        @SerializedName("season_number")
        public String number;

        @Expose
        @SerializedName("episodes")
        public List<MediaItem3> episodes = new ArrayList<>();
    }

    /** An episode and the number of its season. */
    public static final class Episode {

        public final String season;
        public final MediaItem3 item;

        Episode(String season, MediaItem3 item) {
            this.season = season;
            this.item = item;
        }
    }
}
