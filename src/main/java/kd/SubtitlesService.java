/*
 * Declares two Retrofit searches against the subtitles base URL, each returning a cold Single of
 * Subtitle entries.
 */
package kd;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

import subtitledata.Subtitle;

/**
 * The external subtitle search, by the media's IMDb id.
 */
public interface SubtitlesService {

    @GET("search/imdbid-{id}")
    Single<List<Subtitle>> searchMovieSubtitles(@Path("id") String imdbId);

    /**
     * Path values bind by name, not by position: searchEpisodeSubtitles("2", "X", "5") requests
     * search/episode-5/imdbid-X/season-2.
     */
    @GET("search/episode-{episode}/imdbid-{id}/season-{season}")
    Single<List<Subtitle>> searchEpisodeSubtitles(@Path("season") String season, @Path("id") String imdbId, @Path("episode") String episode);
}
