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
    /** What the user watched, by id. */
    public final WatchlistDao<media.MediaItem3> historyDao;

    /** The online favourites requests. */
    public final Api api = new Api();

    public MediaRepository(Context context) {
        animeDao = new WatchlistDao<>(context, "animes");
        movieDao = new WatchlistDao<>(context, "movies");
        serieDao = new WatchlistDao<>(context, "series");
        streamingDao = new WatchlistDao<>(context, "streaming");
        historyDao = new WatchlistDao<>(context, "history");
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

    /** Takes the item off the watchlist, whatever its kind. */
    public void removeFromList(media.MediaItem3 item) {
        animeDao.deleteById(item.getId());
        movieDao.deleteById(item.getId());
        serieDao.deleteById(item.getId());
        streamingDao.deleteById(item.getId());
    }

    /** Empties the watchlist (My List). */
    public void clearMyList() {
        animeDao.clear();
        movieDao.clear();
        serieDao.clear();
        streamingDao.clear();
    }

    public void removeHistory(media.MediaItem3 item) {
        historyDao.deleteById(item.getId());
    }

    public void deleteAllHistory() {
        historyDao.clear();
    }

    /** Whether the stream with this id is in the local watchlist. */
    public boolean hasStreamFav(int streamId) {
        return streamingDao.has(String.valueOf(streamId));
    }

    /** Whether the anime with this id is in the local watchlist. */
    public boolean isAnimeInFavorites(int animeId) {
        return animeDao.has(String.valueOf(animeId));
    }

    /** Whether the serie with this id is in the local watchlist. */
    public boolean isInWatchlist(int serieId) {
        return serieDao.has(String.valueOf(serieId));
    }

    /** Posts a user's comment on a stream. */
    public io.reactivex.Single<resource.Resource> addStreamingComment(String userId, String streamingId, String comment) {
        return kd.ApiClient.getInstance().addStreamingComment(userId, streamingId, comment);
    }

    /** Reports a fault in the media mediaId to the server, as the user of the session token. */
    public app.reactive.AsyncSource<resource.Resource> submit(String token, String mediaId, String message) {
        return new app.reactive.AsyncSource<>(kd.ApiClient.getInstance().postReportWithToken("Bearer " + token, mediaId, message));
    }

    /** Takes the item with id off the user's online favourites. */
    public io.reactivex.Observable<watchlist.WatchlistResult> removeFavorite(String id) {
        return kd.ApiClient.getInstance().removeFavorite(id);
    }

    /** The online favourites requests. */
    public static class Api {

        public io.reactivex.Observable<watchlist.WatchlistResult> addFavorite(String id) {
            return kd.ApiClient.getInstance().addFavorite(id);
        }
    }
}
