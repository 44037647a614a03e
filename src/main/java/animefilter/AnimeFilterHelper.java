package animefilter;

import io.reactivex.Observable;
import io.reactivex.Single;

import kd.ApiClient;
import kd.ApiService;
import kd.SubtitlesService;
import media.MediaItem3;
import resource.Resource;
import settings.AnimeStatusHelper;
import yc.MediaListResponse;

/**
 * The media repository of the view models.
 */
public class AnimeFilterHelper extends repository.MediaRepository {

    public final we.AnimeStatusHelper statusHelper;
    public final ApiService apiService = ApiClient.getInstance();
    public final SubtitlesService subtitlesService = ApiClient.getSubtitlesService();
    public final MediaService service = new MediaService(apiService);
    public AnimeStatusHelper settingsManager;

    public AnimeFilterHelper(we.AnimeStatusHelper statusHelper) {
        super(com.pandaflix.EasyPlexApp.context);
        this.statusHelper = statusHelper;
    }

    public AnimeFilterHelper(we.AnimeStatusHelper statusHelper, AnimeStatusHelper settingsManager) {
        this(statusHelper);
        this.settingsManager = settingsManager;
    }

    public Single<MediaListResponse> fetchPlayerList() {
        return apiService.fetchPlayerList(settingsManager.getSettings().apiToken);
    }

    public Single<MediaItem3> getSeriesStreams(String url) {
        return apiService.getSeriesStreams(url, settingsManager.getSettings().apiToken);
    }

    public Single<MediaItem3> getStreams(String url) {
        return apiService.getStreams(url, settingsManager.getSettings().apiToken);
    }

    /** Reports a fault in a media item to the server. */
    public Observable<Resource> sendReport(String userId, String mediaId, String message) {
        return apiService.postReport(userId, mediaId, message).toObservable();
    }

    /** Posts a reply to the comment commentId. */
    public Observable<comments.Comment> postReply(String comment, String commentId) {
        return apiService.postReply(comment, commentId);
    }

    /** Posts a comment on the movie movieId. */
    public Observable<comments.Comment> postMovieComment(String comment, String movieId) {
        return apiService.postMovieComment(comment, movieId);
    }

    /** Posts a comment on the serie serieId. */
    public Observable<comments.Comment> postSerieComment(String comment, String serieId) {
        return apiService.postSerieComment(comment, serieId);
    }

    /** The replies of a comment. */
    public Observable<comments.CommentsResponse> fetchComments(Integer commentId, String accessToken) {
        return apiService.getReplies(String.valueOf(commentId), "Bearer " + accessToken);
    }

    /** Takes the anime off the user's online favourites. */
    public Observable<watchlist.WatchlistResult> deleteFavoriteOnline(String animeId) {
        return apiService.deleteFavoriteOnline(animeId);
    }

    /** The stream of an episode, asked for with the app's API key. */
    public Observable<MediaItem3> getEpisodeStream(String episodeId, String apiKey) {
        return apiService.getEpisodeStream(episodeId, apiKey);
    }

    /** The movie with id. */
    public Single<MediaItem3> getMediaById(String id) {
        return apiService.getMovie(id);
    }

    public dk.Request<comments.CommentsResponse> getAnimeComments(int animeId, String apiKey) {
        return new dk.Request<>(apiService.getAnimeComments(animeId, apiKey).toObservable());
    }

    public dk.Request<comments.CommentsResponse> getCommentsCount(int animeId, String apiKey) {
        return new dk.Request<>(apiService.getCommentsCount(animeId, apiKey));
    }

    /** Whether the signed-in user's online favourites hold the anime id. */
    public dk.Request<userdata.WatchlistResult> getWatchlistStatus(String animeId) {
        return new dk.Request<>(apiService.getFavoriteStatus(animeId).toObservable());
    }

    /** Whether the local watchlist holds the anime id. */
    public boolean isFavorite(int animeId) {
        return di.Injector.getMediaRepository(com.pandaflix.EasyPlexApp.context).isAnimeInFavorites(animeId);
    }

    /** The episode of the media id (of the type, "anime") the user stopped in; null when none. */
    public androidx.lifecycle.LiveData<media.EpisodeSection> getHistory(int id, String type) {
        androidx.lifecycle.MutableLiveData<media.EpisodeSection> section = new androidx.lifecycle.MutableLiveData<>();
        apiService.getAnimeResume(String.valueOf(id), statusHelper.authorization()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(section::postValue, error -> section.postValue(null));
        return section;
    }

    /** The anime id, looked up on the server. */
    public Observable<MediaItem3> getAnime(String id) {
        return apiService.getAnimeById(id, di.Injector.getSettingsManager(com.pandaflix.EasyPlexApp.context).getSettings().apiToken)
                .<MediaItem3>map(detail -> detail).toObservable();
    }

    /** The serie id, looked up on the server. */
    public Observable<MediaItem3> getSerie(String id) {
        return apiService.getSerie(id).toObservable();
    }

    public Single<MediaItem3> getSerieById(String id) {
        return apiService.getSerie(id);
    }
}
