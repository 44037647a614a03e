package repository;

import animefilter.AnimeFilterHelper;
import kd.ApiClient;

/**
 * The anime screen's requests: the app's server, and the movie database for the cast.
 */
public class AnimeRepository extends AnimeFilterHelper {

    /** The movie database's requests. */
    public final TmdbApi tmdbApi = new TmdbApi();

    public AnimeRepository(we.AnimeStatusHelper statusHelper, settings.AnimeStatusHelper settingsManager) {
        super(statusHelper, settingsManager);
    }

    /** The movie database's requests, through the app's API client, which serves them. */
    public static final class TmdbApi {

        public dk.Request<extras.ExtraInfo> getAnimeCast(int tmdbId, String apiKey) {
            return new dk.Request<>(ApiClient.getInstance().getAnimeCast(tmdbId, apiKey).toObservable());
        }
    }
}
