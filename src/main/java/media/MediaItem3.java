/*
 * Holds one media item as Gson reads it from the API: each field is filled from the JSON key in
 * its SerializedName, and its getter returns it unchanged. A key the response lacks leaves an
 * object field null and a number at 0, and only getGenres replaces null, with an empty list.
 * Several getters share a backing field: getStreams and getVideos both return videos, and
 * getAnimeEpisodes and getSeasons both return animeEpisodes, so a list changed through one name is
 * changed under the other too.
 */
package media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import anime.AnimeEpisode;
import streams.StreamLink;
import subtitledata.Subtitle;

/**
 * A movie, serie, anime or streaming item as the API returns it. Screens hand it to each other as
 * the Intent extra "movie".
 */
public class MediaItem3 extends app.data.model.MediaModel implements Serializable {

    /**
     * The id is kept as the string the server sends; the details model's next-episode lookup
     * matches episode items by equals on this value.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;

    /**
     * type is a string key and media_type below is a separate int key; each getter returns its own
     * field, and neither is derived from the other.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("is_anime")
    private int isAnime;

    @Expose
    @SerializedName("media_type")
    private int mediaType;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("original_name")
    private String originalName;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("details")
    private String details;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("sub_label")
    private String subLabel;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("tag")
    private String tag;

    @Expose
    @SerializedName("views")
    private String views;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("preview_path")
    private String previewPath;

    @Expose
    @SerializedName("trailer_url")
    private String trailerUrl;

    @Expose
    @SerializedName("release_date")
    private String releaseDate;

    /**
     * release is an int read from its own key, apart from the release_date string above.
     */
    @Expose
    @SerializedName("release")
    private int release;

    @Expose
    @SerializedName("vote_average")
    private float voteAverage;

    /**
     * rating is an int and vote_average a float, from separate keys; neither getter converts to or
     * falls back on the other.
     */
    @Expose
    @SerializedName("rating")
    private int rating;

    @Expose
    @SerializedName("premium")
    private int premium;

    @Expose
    @SerializedName("new_episodes")
    private int newEpisodes;

    @Expose
    @SerializedName("new_flag")
    private int newFlag;

    @Expose
    @SerializedName("status_flag")
    private int statusFlag;

    @Expose
    @SerializedName("marker_flag")
    private int markerFlag;

    @Expose
    @SerializedName("episode_number")
    private int episodeNumber;

    /**
     * alt_links and links are read into two separate lists of the same type, and getAltLinks and
     * getLinks each return only their own.
     */
    @Expose
    @SerializedName("alt_links")
    private ArrayList<links.LinkItem> altLinks;

    @Expose
    @SerializedName("links")
    private ArrayList<links.LinkItem> links;

    @Expose
    @SerializedName("anime_episodes")
    private ArrayList<AnimeEpisode> animeEpisodes;

    @Expose
    @SerializedName("episodes")
    private ArrayList<episodes.Episode> episodes;

    @Expose
    @SerializedName("videos")
    private List<StreamLink> videos;

    /**
     * The key is spelled "substitles" in the JSON this reads, so changing the SerializedName value
     * would leave this list null.
     */
    @Expose
    @SerializedName("substitles")
    private List<Subtitle> substitles;

    @Expose
    @SerializedName("episode_entries")
    private ArrayList<series.EpisodeEntry> episodeEntries;

    @Expose
    @SerializedName("sections")
    private ArrayList<EpisodeSection> sections;

    @Expose
    @SerializedName("genres")
    private List<genres.Genre> genres;

    /**
     * downloads is a separate key from videos; when the response omits it, getDownloads returns
     * null even if videos holds links.
     */
    @Expose
    @SerializedName("downloads")
    private List<StreamLink> downloads;

    public String getId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getType() {
        return type;
    }

    public int getIsAnime() {
        return isAnime;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getOverview() {
        return overview;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public String getLabel() {
        return label;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public String getViews() {
        return views;
    }

    /** The poster under the name the external players' intents read. */
    public String getPoster() {
        // Goes through getPosterPath rather than the field, so a subclass that overrides
        // getPosterPath changes this result too.
        return getPosterPath();
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getRelease() {
        return release;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Autoboxes the int field, so the Integer is never null: an absent premium key gives 0.
     */
    public Integer getPremium() {
        return premium;
    }

    public int getNewEpisodes() {
        return newEpisodes;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public int getStatusFlag() {
        return statusFlag;
    }

    public int getMarkerFlag() {
        return markerFlag;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    /** An anime's seasons, each with its episodes' streams. */
    public List<AnimeEpisode> getAnimeEpisodes() {
        return animeEpisodes;
    }

    /** The item's alternate links, which link mode 1 plays. */
    public List<links.LinkItem> getAltLinks() {
        return altLinks;
    }

    /** A movie's streams: the servers it streams from. */
    public List<StreamLink> getStreams() {
        // Returns the same list object as getVideos.
        return videos;
    }

    /** The item's own links. */
    public List<links.LinkItem> getLinks() {
        return links;
    }

    /** A streaming item's episodes, each with its link. */
    public List<episodes.Episode> getEpisodes() {
        return episodes;
    }

    /** The servers the item streams from. */
    public List<StreamLink> getVideos() {
        return videos;
    }

    public List<Subtitle> getSubstitles() {
        return substitles;
    }

    /** A serie's episode entries. */
    public List<series.EpisodeEntry> getEpisodeEntries() {
        return episodeEntries;
    }

    /** The episodes the user is in the middle of, the last first. */
    public List<EpisodeSection> getSections() {
        return sections;
    }

    /** An anime's seasons: its anime episodes under the name the episode dialogs read (a serie's
     * details give their own seasons). */
    public List<?> getSeasons() {
        // Declared as List<?> so subclasses can override it with their own season type; here it is
        // the animeEpisodes list, the very object getAnimeEpisodes returns.
        return animeEpisodes;
    }

    @SerializedName("cast")
    private ArrayList<castmodels.CastItem> cast;

    /** The item's own cast. */
    public List<castmodels.CastItem> getCast() {
        return cast;
    }

    /** The item's genres; none listed is an empty list. */
    public List<genres.Genre> getGenres() {
        // When the key is absent, a new empty list is made on each call, so items added to it are
        // not kept; when present, the stored list itself is returned and can be changed.
        return genres != null ? genres : new ArrayList<>();
    }

    /** The download links, kept apart from the videos when the server separates them. */
    public List<StreamLink> getDownloads() {
        return downloads;
    }
}
