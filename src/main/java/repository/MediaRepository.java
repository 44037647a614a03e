package repository;

import android.content.Context;

import models.Anime;
import models.Movie;
import models.Serie;
import models.Streaming;

/**
 * The local watchlist: the animes, movies, series and streams the user added.
 */
public class MediaRepository {

    public final WatchlistDao<Anime> animeDao;
    public final WatchlistDao<Movie> movieDao;
    public final WatchlistDao<Serie> serieDao;
    public final WatchlistDao<Streaming> streamingDao;

    public MediaRepository(Context context) {
        animeDao = new WatchlistDao<>(context, "animes");
        movieDao = new WatchlistDao<>(context, "movies");
        serieDao = new WatchlistDao<>(context, "series");
        streamingDao = new WatchlistDao<>(context, "streaming");
    }

    public void removeMovie(Movie movie) {
        movieDao.delete(movie);
    }

    public void removeSerie(Serie serie) {
        serieDao.delete(serie);
    }

    public void removeStreaming(Streaming streaming) {
        streamingDao.delete(streaming);
    }

    /** Posts a user's comment on a stream. */
    public io.reactivex.Single<resource.Resource> addStreamingComment(String userId, String streamingId, String comment) {
        return kd.ApiClient.getInstance().addStreamingComment(userId, streamingId, comment);
    }
}
