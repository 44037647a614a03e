/*
 * Declares the server's endpoints as a Retrofit interface. ApiClient builds an implementation
 * against its base URL, Gson turns the JSON bodies into the model types, and the RxJava 2 adapter
 * lets methods return Single or Observable. Paths have no leading slash, so each one resolves
 * under the base URL's own path. Single and Observable methods are cold: no request leaves until
 * they are subscribed, and each subscription sends another. Call methods send nothing until
 * execute or enqueue, and a Call is single-use, so a retry needs clone.
 */
package kd;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's server API.
 */
public interface ApiService {

    /**
     * Takes no token, header or parameter, so the same request is sent whether or not a user is
     * signed in.
     */
    @GET("settings")
    Single<settings.Settings> getSettings();

    /**
     * The five account pages here share one shape: the account id fills the path, and page is a
     * boxed Integer. A null page drops the query, so getBoardPage("7", null) requests
     * accounts/7/boards with no page parameter.
     */
    @GET("accounts/{accountId}/boards")
    Call<yc.MediaListResponse> getBoardPage(@Path("accountId") String accountId, @Query("page") Integer page);

    @GET("accounts/{accountId}/posts")
    Call<yc.MediaListResponse> getPostPage(@Path("accountId") String accountId, @Query("page") Integer page);

    @GET("accounts/{accountId}/users")
    Call<yc.MediaListResponse> getUserPage(@Path("accountId") String accountId, @Query("page") Integer page);

    @GET("accounts/{accountId}/replies")
    Call<yc.MediaListResponse> getReplyPage(@Path("accountId") String accountId, @Query("page") Integer page);

    @GET("accounts/{accountId}/threads")
    Call<yc.MediaListResponse> getThreadPage(@Path("accountId") String accountId, @Query("page") Integer page);

    /**
     * Here page is a primitive int, so it is always sent, 0 included. The alt variant below
     * behaves the same under accounts/{accountId}/items/alt.
     */
    @GET("accounts/{accountId}/items")
    Call<yc.MediaListResponse> getItemsPage(@Path("accountId") String accountId, @Query("page") int page);

    @GET("accounts/{accountId}/items/alt")
    Call<yc.MediaListResponse> getAltItemsPage(@Path("accountId") String accountId, @Query("page") int page);

    /**
     * Returns a wc.Episode rather than a page list. account_id and page are both optional, and a
     * null one drops its query parameter.
     */
    @GET("tags/{tag}/episodes")
    Call<wc.Episode> getTagPage(@Path("tag") String tag, @Query("account_id") String accountId, @Query("page") Integer page);

    /** The genres a kind of media (movie, serie, anime, streaming) is browsed by. */
    @GET("genres/{type}/list")
    Single<java.util.List<genres.Genre>> getGenres(@Path("type") String type);

    /**
     * The key travels as the api_key query parameter, not as a header.
     */
    @GET("episodes/{id}/stream")
    Observable<media.MediaItem3> getEpisodeStream(@Path("id") String episodeId, @Query("api_key") String apiKey);

    /**
     * type and id both fill the path, so neither may be null: Retrofit rejects a null path value
     * when it builds the request. page is a primitive int and is always sent.
     */
    @GET("genres/{type}/{id}")
    Call<yc.MediaListResponse> getGenrePage(@Path("type") String type, @Path("id") String id, @Query("account_id") String accountId, @Query("page") int page);

    /**
     * Adding and removing a favourite share the favorites/{id} path and differ only in the HTTP
     * method. Neither carries a token or header.
     */
    @POST("favorites/{id}")
    Observable<watchlist.WatchlistResult> addFavorite(@Path("id") String id);

    @DELETE("favorites/{id}")
    Observable<watchlist.WatchlistResult> removeFavorite(@Path("id") String id);

    /**
     * Unlike the favourite calls, the watchlist add sends the user's token as the api_token query
     * parameter.
     */
    @POST("watchlist/{id}")
    Observable<watchlist.WatchlistResult> addToWatchlist(@Path("id") String id, @Query("api_token") String apiToken);

    /**
     * Anime and streaming favourites use their own favorites/anime and favorites/streaming paths,
     * each paired with a DELETE of the same path.
     */
    @POST("favorites/anime/{id}")
    Observable<watchlist.WatchlistResult> addFavoriteOnline(@Path("id") String id);

    @DELETE("favorites/anime/{id}")
    Observable<watchlist.WatchlistResult> deleteFavoriteOnline(@Path("id") String id);

    @POST("favorites/streaming/{id}")
    Observable<watchlist.WatchlistResult> addFavoriteStream(@Path("id") String id);

    @DELETE("favorites/streaming/{id}")
    Observable<watchlist.WatchlistResult> deleteFavoriteStream(@Path("id") String id);

    /**
     * Form-encoded: rating goes in the request body, while the Authorization header carries the
     * session. Retrofit leaves a null header value off the request.
     */
    @FormUrlEncoded
    @POST("serie/{id}/reviews")
    Single<resource.Resource> postSerieReview(@Path("id") String serieId, @Field("rating") String rating, @Header("Authorization") String authorization);

    /**
     * Takes the same arguments as the serie review but returns a SubmitResponse through an
     * Observable. The ratings route just below takes identical arguments under anime/{id}/ratings.
     */
    @FormUrlEncoded
    @POST("anime/{id}/reviews")
    Observable<submissions.SubmitResponse> postAnimeReview(@Path("id") String animeId, @Field("rating") String rating, @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("anime/{id}/ratings")
    Observable<submissions.SubmitResponse> postAnimeRating(@Path("id") String animeId, @Field("rating") String rating, @Header("Authorization") String authorization);

    /**
     * The sender is identified by a user_id form field, not by an Authorization header.
     */
    @FormUrlEncoded
    @POST("suggestions")
    Single<resource.Resource> postSuggestion(@Field("user_id") String userId, @Field("message") String message);

    /**
     * The search text goes into the path, not a query parameter, and Retrofit percent-encodes it:
     * a space becomes %20.
     */
    @GET("search/{query}")
    Observable<app.search.SearchResponse> search(@Path("query") String query);

    /**
     * Identifies the user by a user_id field. postReportWithToken sends to the same reports route
     * with the session in a header instead.
     */
    @FormUrlEncoded
    @POST("reports")
    Single<resource.Resource> postReport(@Field("user_id") String userId, @Field("media_id") String mediaId, @Field("message") String message);

    /** A report sent with the signed-in user's session token. */
    @FormUrlEncoded
    @POST("reports")
    Single<resource.Resource> postReportWithToken(@Header("Authorization") String authorization, @Field("media_id") String mediaId, @Field("message") String message);

    /**
     * Movie, serie and anime comments take a numeric id, which Retrofit writes into the path as
     * its decimal string.
     */
    @GET("movie/{id}/comments")
    Observable<comments.CommentsResponse> getMovieComments(@Path("id") int movieId);

    @DELETE("comments/{id}")
    Observable<resource.Resource> deleteComment(@Path("id") String commentId);

    @GET("serie/{id}/comments")
    Observable<comments.CommentsResponse> getSerieComments(@Path("id") int serieId);

    /**
     * The same anime/{id}/comments route is declared again as getCommentsCount below, returning an
     * Observable instead of a Single.
     */
    @GET("anime/{id}/comments")
    Single<comments.CommentsResponse> getAnimeComments(@Path("id") int animeId, @Query("api_token") String apiToken);

    /** The comments of an anime's episode, for the episode row's menu. */
    @GET("episode/{id}/comments")
    Observable<comments.CommentsResponse> getEpisodeComments(@Path("id") Integer episodeId);

    /**
     * getFavoriteStatus requests this same favorites/{id}/status route but parses the body as
     * userdata.WatchlistResult.
     */
    @GET("favorites/{id}/status")
    Single<watchlist.WatchlistResult> getWatchlistStatus(@Path("id") String mediaId);

    @POST("users/{id}/follow")
    Observable<resource.Resource> followUser(@Path("id") String userId);

    /**
     * The arguments come comment text first, then the episode id: the text is a form field and the
     * id fills the path.
     */
    @FormUrlEncoded
    @POST("episode/{id}/comments")
    Observable<comments.Comment> addComment(@Field("comment") String comment, @Path("id") String episodeId);

    @FormUrlEncoded
    @POST("anime/{id}/comments")
    Observable<comments.Comment> postAnimeComment(@Field("comment") String comment, @Path("id") String animeId);

    /**
     * Unlike the other comment posts, every identifier here, user_id and streaming_id, travels as
     * a form field.
     */
    @FormUrlEncoded
    @POST("comments/streaming")
    Single<resource.Resource> addStreamingComment(@Field("user_id") String userId, @Field("streaming_id") String streamingId, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("comments/movie")
    Observable<comments.Comment> postMovieComment(@Field("comment") String comment, @Field("movie_id") String movieId);

    @FormUrlEncoded
    @POST("comments/serie")
    Observable<comments.Comment> postSerieComment(@Field("comment") String comment, @Field("serie_id") String serieId);

    /**
     * A reply posts under the parent comment's id. getReplies below reads the same route with GET
     * and sends the Authorization header.
     */
    @FormUrlEncoded
    @POST("comments/{commentId}/replies")
    Observable<comments.Comment> postReply(@Field("comment") String comment, @Path("commentId") String commentId);

    @GET("comments/{commentId}/replies")
    Observable<comments.CommentsResponse> getReplies(@Path("commentId") String commentId, @Header("Authorization") String authorization);

    @GET("anime/{id}/comments")
    Observable<comments.CommentsResponse> getCommentsCount(@Path("id") int animeId, @Query("api_token") String apiToken);

    /**
     * getSerie below requests the same series/{id} path without a token and parses the body as
     * media.MediaItem3 instead of a MediaDetail.
     */
    @GET("series/{id}")
    Single<mediadetail.MediaDetail> getSeriesById(@Path("id") String id, @Query("api_token") String apiToken);

    /** Whether the anime is among the signed-in user's online favourites. */
    @GET("favorites/{id}/status")
    Single<userdata.WatchlistResult> getFavoriteStatus(@Path("id") String id);

    /** The episode of the anime the signed-in user stopped in. */
    @GET("anime/{id}/resume")
    Single<media.EpisodeSection> getAnimeResume(@Path("id") String animeId, @Header("Authorization") String authorization);

    /** An anime's details, as the anime screen shows them (its seasons are the anime's; a models.Media, as its comments dialog reads it). */
    @GET("anime/{id}")
    Single<models.Media> getAnimeDetails(@Path("id") String id, @Query("api_token") String apiToken);

    /** An anime's cast, as the movie database gives it. */
    @GET("anime/{id}/cast")
    Single<extras.ExtraInfo> getAnimeCast(@Path("id") int tmdbId, @Query("api_key") String apiKey);

    /** The episodes of an anime's season. */
    @GET("anime/seasons/{id}/episodes")
    Single<java.util.List<model.Episode>> getSeasonEpisodes(@Path("id") String seasonId, @Query("api_token") String apiToken);

    /**
     * getAnimeDetails above requests this same anime/{id} path with the same token, reading the
     * body as models.Media instead.
     */
    @GET("anime/{id}")
    Single<mediadetail.MediaDetail> getAnimeById(@Path("id") String id, @Query("api_token") String apiToken);

    /**
     * The request names no episode or media, only the token. The body's skip_to field is the point
     * the player jumps to.
     */
    @GET("media/skip-intro")
    Single<introdata.SkipIntroData> getSkipIntroData(@Query("api_token") String apiToken);

    /**
     * Serie and anime episode subtitles use parallel routes that differ only in their series/ or
     * anime/ prefix.
     */
    @GET("series/episodes/{id}/subtitles")
    Single<subtitledata.SubtitlesData> getEpisodeSubtitles(@Path("id") String episodeId, @Query("api_token") String apiToken);

    @GET("anime/episodes/{id}/subtitles")
    Single<subtitledata.SubtitlesData> getAnimeEpisodeSubtitles(@Path("id") String episodeId, @Query("api_token") String apiToken);

    @GET("movies/next")
    Single<mediadetail.MediaDetail> getNextMovie(@Query("api_token") String apiToken);

    @GET("home")
    Single<comments.CommentsResponse> getHome();

    /**
     * This endpoint and the account calls that follow authenticate only through the Authorization
     * header, and each returns the account as a SubscriptionItem.
     */
    @GET("user")
    Observable<subscriptions.SubscriptionItem> getUser(@Header("Authorization") String authorization);

    /** The user's subscription as the PayPal plans say now. */
    @GET("subscription/plans")
    Single<subscriptions.SubscriptionItem> getSubscriptionPlans(@Header("Authorization") String authorization);

    /** The user's subscription as the Stripe payments say now. */
    @GET("subscription/payments")
    Single<subscriptions.SubscriptionItem> getSubscriptionPayments(@Header("Authorization") String authorization);

    /** Changes the signed-in user's name and e-mail address. */
    @FormUrlEncoded
    @POST("user/update")
    Observable<subscriptions.SubscriptionItem> updateProfile(@Header("Authorization") String authorization, @Field("name") String name, @Field("email") String email);

    /**
     * A POST with no body or fields: the header alone says whose subscription to cancel.
     */
    @POST("subscription/cancel")
    Observable<subscriptions.SubscriptionItem> cancelSubscription(@Header("Authorization") String authorization);

    @POST("email/resend")
    Observable<subscriptions.SubscriptionItem> resendVerification(@Header("Authorization") String authorization);

    /** Empties the user's list. */
    @DELETE("favorites")
    Observable<watchlist.WatchlistResult> clearFavorites(@Header("Authorization") String authorization);

    /**
     * The code is placed in the path, so a null code fails when the request is built.
     */
    @GET("access_code/{code}")
    Single<watchlist.WatchlistResult> checkAccessCode(@Path("code") String code);

    /** The episode of a serie the user is in the middle of. */
    @GET("series/{id}/resume")
    Single<media.EpisodeSection> getResumeEpisode(@Path("id") String serieId, @Header("Authorization") String authorization);

    /**
     * Reads the saved playback progress for an episode id, with the token sent as a query
     * parameter.
     */
    @GET("progress/{id}")
    Single<responses.PlaybackProgress> getProgress(@Path("id") String episodeId, @Query("api_token") String apiToken);

    /** What the player's panels offer to watch next: movies, serie episodes and anime episodes. */
    @GET("player/list")
    Single<yc.MediaListResponse> fetchPlayerList(@Query("api_token") String apiToken);

    /** The servers of the serie episode streaming from this link. */
    @GET("series/streams")
    Single<media.MediaItem3> getSeriesStreams(@Query("url") String url, @Query("api_token") String apiToken);

    /** The servers of the movie or stream at this link. */
    @GET("media/streams")
    Single<media.MediaItem3> getStreams(@Query("url") String url, @Query("api_token") String apiToken);

    /** The subtitles of the movie streaming from this link. */
    @GET("movies/subtitles")
    Single<media.MediaItem3> getMovieSubtitles(@Query("url") String url, @Query("api_token") String apiToken);

    /** The signed-in user's profile. */
    @GET("user/profile")
    Single<profileui.Profile> getProfile();

    /** The qualities a supported host's link resolves to: [{"label", "url"}...]. */
    @GET("resolve")
    Single<java.util.List<streams.Episode>> resolveLink(@Query("link") String link, @Query("key") String key, @Query("client") String client);

    /**
     * A Call endpoint: nothing is sent until execute or enqueue, and the numeric id is written
     * into the path as a decimal string.
     */
    @GET("media/{id}")
    Call<models.PlayableItem> getMediaById(@Path("id") int id);

    /** A movie, to open its screen. */
    @GET("movies/{id}")
    Single<media.MediaItem3> getMovie(@Path("id") String id);

    /** How far the user watched a movie. */
    @GET("movies/{id}/progress")
    Single<userdata.MovieProgress> getMovieProgress(@Path("id") String id, @Query("api_token") String apiToken);

    /** A serie, to open its screen. */
    @GET("series/{id}")
    Single<media.MediaItem3> getSerie(@Path("id") String id);

    /** A cast member's social profiles. */
    @GET("cast/{id}/social")
    Single<vc.SocialLinks> getSocialLinks(@Path("id") String id);

    /** A serie's episode with the sources of its servers. */
    @GET("series/episodes/{id}/streams")
    Single<responses.EpisodeStreamsResponse> getSerieEpisodeStreams(@Path("id") String episodeId, @Query("api_token") String apiToken);
}
