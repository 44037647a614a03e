package playback;

import mediainfo.PlayerMedia;

/**
 * The media of an episode picked in the player's episode list, in the slots its caller fills: the
 * picked server's URL plays, with the episode's name, the media's title and poster, and the season
 * and episode that played.
 */
public final class MediaModel {

    private MediaModel() {
    }

    public static PlayerMedia create(String id, String tmdbId, String name, String type, String title, String url,
            String poster, String duration, Integer aspect, Integer premium, String subtitleLanguage, String serverId,
            String mediaType, String seriesId, Integer progress, String streamLanguage, Integer skipIntro,
            String still, String seasonNumber, String imdbId, String genre, String seasonId, String episodeId,
            String source, String quality, String backdrop, String overview, float voteAverage, String airDate) {
        PlayerMedia m = new PlayerMedia();
        m.streamUrl = url;
        m.mediaTypeName = type;
        m.movieTitle = title;
        m.castLabel = title;
        m.posterUri = poster;
        m.movieImage = backdrop;
        m.episodeTitle = name;
        m.serverId = id;
        m.seasonId = seasonId;
        m.episodeId = episodeId;
        m.streamQuality = source;
        return m;
    }
}
