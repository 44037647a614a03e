package mediainfo;

import java.io.Serializable;

/**
 * What the player plays: the stream and what the player shows and asks about it. The player gets
 * it as the Intent extra {@link #EXTRA}; each value goes to the controller field of the same name.
 */
public class PlayerMedia implements Serializable, Cloneable {

    public static final String EXTRA = "easyplex_media_key";

    public String streamUrl;
    public String introLabel;
    public String castLabel;
    public String mediaTypeName;
    public String movieTitle;
    public String subtitleUri;
    public String posterUri;
    public String duration;
    public Integer aspectLabel;
    public Integer mediaPremium;
    public String subtitleLanguage;
    public String serverId;
    public String mediaType;
    public String seriesId;
    public Integer progressEvent;
    public String streamLanguage;
    public Integer skipIntroEvent;
    public int episodeNumber;
    public String seasonId;
    public String episodeId;
    public String playbackLabel;
    public int errorDialogEvent;
    public int nextEpisodeEvent;
    public String movieImage;
    public String streamQuality;
    public float volumeLevel;
    public String episodeTitle;
    public String seasonNumber;
    public int playerVisibleEvent;

    /**
     * The media of a server picked in the player: its link plays, with the title, genre, rating and
     * poster of what played; the server's format and protection are not read by this player.
     */
    public static PlayerMedia create(String shortlink, String introLabel, String rating, String genre, String title,
            String link, String thumbnail, String duration, Integer aspectLabel, Integer mediaPremium,
            String subtitleLanguage, String serverId, String mediaType, String seriesId, Integer progressEvent,
            String streamLanguage, Integer skipIntroEvent, String server, String seasonId, String episodeId,
            String playbackLabel, int errorDialogEvent, int nextEpisodeEvent, String movieImage, String streamQuality,
            float volumeLevel, String format, String protectionId, String protectionUrl) {
        PlayerMedia m = new PlayerMedia();
        m.streamUrl = link;
        m.castLabel = rating;
        m.mediaTypeName = genre;
        m.movieTitle = title;
        m.posterUri = thumbnail;
        m.movieImage = thumbnail;
        m.serverId = server;
        return m;
    }

    public static PlayerMedia create(String streamUrl, String introLabel, String castLabel, String mediaTypeName,
            String movieTitle, String subtitleUri, String posterUri, String duration, Integer aspectLabel,
            Integer mediaPremium, String subtitleLanguage, String serverId, String mediaType, String seriesId,
            Integer progressEvent, String streamLanguage, Integer skipIntroEvent, int episodeNumber, String seasonId,
            String episodeId, String playbackLabel, int errorDialogEvent, int nextEpisodeEvent, String movieImage,
            String streamQuality, float volumeLevel, String episodeTitle, String seasonNumber, int playerVisibleEvent) {
        PlayerMedia m = new PlayerMedia();
        m.streamUrl = streamUrl;
        m.introLabel = introLabel;
        m.castLabel = castLabel;
        m.mediaTypeName = mediaTypeName;
        m.movieTitle = movieTitle;
        m.subtitleUri = subtitleUri;
        m.posterUri = posterUri;
        m.duration = duration;
        m.aspectLabel = aspectLabel;
        m.mediaPremium = mediaPremium;
        m.subtitleLanguage = subtitleLanguage;
        m.serverId = serverId;
        m.mediaType = mediaType;
        m.seriesId = seriesId;
        m.progressEvent = progressEvent;
        m.streamLanguage = streamLanguage;
        m.skipIntroEvent = skipIntroEvent;
        m.episodeNumber = episodeNumber;
        m.seasonId = seasonId;
        m.episodeId = episodeId;
        m.playbackLabel = playbackLabel;
        m.errorDialogEvent = errorDialogEvent;
        m.nextEpisodeEvent = nextEpisodeEvent;
        m.movieImage = movieImage;
        m.streamQuality = streamQuality;
        m.volumeLevel = volumeLevel;
        m.episodeTitle = episodeTitle;
        m.seasonNumber = seasonNumber;
        m.playerVisibleEvent = playerVisibleEvent;
        return m;
    }

    /** The same values in a new PlayerMedia, for the item played after this one. */
    public PlayerMedia copy() {
        try {
            return (PlayerMedia) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
