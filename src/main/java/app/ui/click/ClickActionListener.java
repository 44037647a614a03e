/*
 * Runs one of sixteen click actions, chosen by an integer kind fixed at construction: kinds 0 to
 * 14 each have a branch and any other value falls to a default. Each branch casts target and
 * payload to the types it expects, so pairing a kind with the wrong objects shows up only as a
 * ClassCastException when the view is clicked. Most branches open a details or settings screen
 * with an Intent that carries the payload under the extra "movie" or "cast". The rest start
 * playback, fetch details through reactive repositories, toggle favorites or follow a user,
 * sending network work to the io scheduler and results back to the main thread.
 */
package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.casts.CastDetailsActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.settings.SettingsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.pandaflix.ui.users.FollowObserver;
import com.pandaflix.ui.users.UsersAdapter;
import com.pandaflix.ui.viewmodels.StreamingDetailViewModel;

import accounts.UserItem;
import castlist.CastAdapter;
import app.dialog.click.ActionClickListener;
import app.ui.handlers.AnimeDetailsObserver;
import handlers.AnimeRowAdapter;
import app.ui.handlers.ContentAdapter;
import app.ui.handlers.MixedMediaAdapter;
import handlers.MultipleAdapter;
import app.ui.handlers.SearchResultsAdapter;
import app.ui.handlers.SerieDetailsObserver;
import handlers.SerieRowAdapter;
import dialogs.DialogLayoutHelper;
import media.MediaItem2;
import home.HomeAdapter;
import app.movies.MovieAdapter;
import media.MediaItem3;
import media.StreamEntry;
import castmodels.CastItem;
import app.plans2.DialogCloseListener;
import subscribers.WatchlistAddSubscriber;
import app.streaming.WatchlistSubscriber;
import util.DialogHelper;
import util.NetworkUtils;
import util.PlaybackUtils;
import helpers.LayoutParamsHelper;

// kind selects which click action runs for the given target and payload
public final class ClickActionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 14 have their own branches, and every other value
     * runs the default branch, which follows a user.
     */
    public final int kind;
    /**
     * Supplies the context, repositories or activity state that the chosen branch uses. Its
     * runtime type must match the cast in that branch.
     */
    public final Object target;
    /**
     * Data for the branch: a media item, cast item or user item, or a Dialog that is dismissed
     * after navigation, depending on kind.
     */
    public final Object payload;

    /**
     * Stores the three values as given. Nothing here checks that target and payload suit kind, so
     * a mismatch surfaces only when onClick casts them.
     */
    public ClickActionListener(final Object target, final Object payload, final int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Shortcut for kind 11. target must be an Activity context, because that branch casts it to
     * Activity and finishes it.
     */
    public ClickActionListener(final MediaItem3 payload, final Context target) {
        this.kind = 11;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Every branch casts target and payload before it does anything else, so a wrong pairing
        // fails before any screen opens or request is sent.
        switch (kind) {
            case 0:
                final AnimeDetailsActivity animeActivity = (AnimeDetailsActivity) target;
                // Plays the item with the activity's own mediaSource and tags the request with the
                // type string "anime".
                PlaybackUtils.playMedia(animeActivity, (MediaItem3) payload, animeActivity.mediaSource, "anime");
                break;
            case 1:
                final MixedMediaAdapter.ItemViewHolder holder = (MixedMediaAdapter.ItemViewHolder) target;
                final MediaItem2 item = (MediaItem2) payload;

                // Only the type strings "anime" and "serie" trigger a fetch, and any other type
                // does nothing. The numeric id goes in as text, so 42 becomes "42". Both requests
                // run on the io scheduler and deliver to an observer on the main thread, which
                // acts on the holder.
                if (item.getType().equals("anime")) {
                    holder.outer.animeRepository.getAnime(String.valueOf(item.getMediaId()))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new AnimeDetailsObserver(holder));
                } else if (item.getType().equals("serie")) {
                    holder.outer.serieRepository.getSerie(String.valueOf(item.getMediaId()))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SerieDetailsObserver(holder));
                }
                break;
            case 2:
                final AnimeRowAdapter.MovieCastHolder castHolder = (AnimeRowAdapter.MovieCastHolder) target;
                final MediaItem3 castItem = (MediaItem3) payload;
                // The anime details screen is started from the adapter's context, with the item
                // passed under the "movie" key that cases 2 to 6 and 11 all use.
                final Intent intent = new Intent(castHolder.adapter.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", castItem);
                castHolder.adapter.context.startActivity(intent);
                break;
            // Cases 3 to 6 differ only in holder type and destination: 3 and 6 open movie details,
            // 4 opens anime details and 5 opens serie details.
            case 3:
                final ContentAdapter.ContentViewHolder contentHolder = (ContentAdapter.ContentViewHolder) target;
                final MediaItem3 movie = (MediaItem3) payload;
                final Intent movie_intent = new Intent(contentHolder.outer.context, MovieDetailsActivity.class);
                movie_intent.putExtra("movie", movie);
                contentHolder.outer.context.startActivity(movie_intent);
                break;
            case 4:
                final SearchResultsAdapter.SearchViewHolder searchHolder = (SearchResultsAdapter.SearchViewHolder) target;
                final MediaItem3 anime = (MediaItem3) payload;
                final Intent anime_intent = new Intent(searchHolder.outer.context, AnimeDetailsActivity.class);
                anime_intent.putExtra("movie", anime);
                searchHolder.outer.context.startActivity(anime_intent);
                break;
            case 5:
                final SerieRowAdapter.SerieViewHolder serieHolder = (SerieRowAdapter.SerieViewHolder) target;
                final MediaItem3 serie = (MediaItem3) payload;
                final Intent serie_intent = new Intent(serieHolder.owner.context, SerieDetailsActivity.class);
                serie_intent.putExtra("movie", serie);
                serieHolder.owner.context.startActivity(serie_intent);
                break;
            case 6:
                final MultipleAdapter.MultipleViewHolder multipleViewHolder = (MultipleAdapter.MultipleViewHolder) target;
                final MediaItem3 multipleMovie = (MediaItem3) payload;
                final Intent multiple_movie_intent = new Intent(multipleViewHolder.adapter.context, MovieDetailsActivity.class);
                multiple_movie_intent.putExtra("movie", multipleMovie);
                multipleViewHolder.adapter.context.startActivity(multiple_movie_intent);
                break;
            case 7:
                final CastAdapter.CastViewHolder castPersonHolder = (CastAdapter.CastViewHolder) target;
                final CastItem castPerson = (CastItem) payload;
                // Cast details receive the item under the key "cast" instead of "movie".
                final Intent cast_person_intent = new Intent(castPersonHolder.adapter.context,CastDetailsActivity.class);
                cast_person_intent.putExtra("cast",castPerson);
                castPersonHolder.adapter.context.startActivity(cast_person_intent);
                break;
            case 8:
                final HomeAdapter.HomeViewHolder homeHolder = (HomeAdapter.HomeViewHolder) target;
                final Dialog dialog = (Dialog) payload;
                // Settings is started first, and then the dialog passed as payload is dismissed.
                // Case 9 repeats this for the movie list holder.
                final Intent home_settings_intent = new Intent(homeHolder.adapter.context, SettingsActivity.class);
                homeHolder.adapter.context.startActivity(home_settings_intent);
                dialog.dismiss();
                break;
            case 9:
                final MovieAdapter.MovieViewHolder movieHolder = (MovieAdapter.MovieViewHolder) target;
                final Dialog dialog_movie = (Dialog) payload;
                final Intent movie_settings_intent = new Intent(movieHolder.adapter.context, SettingsActivity.class);
                movieHolder.adapter.context.startActivity(movie_settings_intent);
                dialog_movie.dismiss();
                break;
            case 10:
                final EpisodeDetailsActivity episodeDetails = (EpisodeDetailsActivity) target;
                final MediaItem2 op = (MediaItem2) payload;

                // The checks run in order and the first match wins. For example, a non-premium
                // item with ad unlock on and an auth check of 0 gets the unlock dialog. A
                // non-premium item with ad unlock off plays whatever the auth check returns. A
                // premium item with an auth check of 0 falls through to the premium-required
                // dialog.
                if (op.getVideos() == null || op.getVideos().isEmpty()) {
                    DialogHelper.showNoStreamAvailable(episodeDetails);
                } else if (op.getPremium() == 1 && android.support.v4.media.session.d_2.d(episodeDetails.authManager) == 1) {
                    // Only the premium path prepares the playback helper before playing. The two
                    // free-item paths call playEpisode directly.
                    episodeDetails.playbackHelper.prepare();
                    episodeDetails.playEpisode(op);
                } else if (episodeDetails.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && op.getPremium() != 1
                        && android.support.v4.media.session.d_2.d(episodeDetails.authManager) == 0) {
                    // An untitled, non-cancelable dialog, so the user has to leave it through one
                    // of its three buttons.
                    final Dialog d = new Dialog(episodeDetails);
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    d.setContentView(R.layout.watch_to_unlock);
                    d.setCancelable(false);
                    // Params are created from the dialog's window and copied, then set to wrap
                    // content. They are applied to the window only after show().
                    WindowManager.LayoutParams layoutParams = LayoutParamsHelper.createParams(0, d.getWindow());
                    DialogLayoutHelper.copyAttributes(d, layoutParams);

                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    // Watching an ad hands the activity, the episode, the type "serie" and this
                    // dialog to a listener of kind 7. Go-pro and close get their own listeners
                    // with kinds 15 and 9.
                    d.findViewById(R.id.view_watch_ads_to_play)
                            .setOnClickListener(new ActionClickListener(episodeDetails, op, "serie", d, 7));
                    d.findViewById(R.id.text_view_go_pro).setOnClickListener(new DialogClickListener(episodeDetails, d, 15));
                    d.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(d, 9));
                    d.show();
                    // Applies the wrap-content params once show() has displayed the dialog.
                    d.getWindow().setAttributes(layoutParams);
                } else if (episodeDetails.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && op.getPremium() == 0) {
                    episodeDetails.playEpisode(op);
                } else if (android.support.v4.media.session.d_2.d(episodeDetails.authManager) == 1 && op.getPremium() == 0) {
                    episodeDetails.playEpisode(op);
                } else DialogHelper.showPremiumRequired(episodeDetails);
                break;
            case 11:
                MediaItem3 media = (MediaItem3) payload;
                final Context context = (Context) target;
                // The current activity is finished before the new screen starts. A getIsAnime() of
                // 1 opens anime details, and any other value, such as 0, opens serie details.
                // Either way the item goes under "movie".
                if (media.getIsAnime() == 1) {
                    ((Activity) context).finish();
                    final Intent intent_anime_screen = new Intent(context, AnimeDetailsActivity.class);
                    intent_anime_screen.putExtra("movie", media);
                    context.startActivity(intent_anime_screen);
                } else {
                    ((Activity) context).finish();
                    final Intent intent_serie_screen = new Intent(context, SerieDetailsActivity.class);
                    intent_serie_screen.putExtra("movie", media);
                    context.startActivity(intent_serie_screen);
                }
                break;
            case 12:
                final SerieDetailsActivity serieDetails = (SerieDetailsActivity) target;
                final MediaItem3 content = (MediaItem3) payload;
                final String trailerUrl = content.getTrailerUrl();
                final String title = content.getTitle();
                final String posterUrl = content.getPosterPath();
                final String backDropPath = content.getBackdropPath();

                // When the "wifi_check" preference is on (it defaults to false) and the connection
                // is mobile, only a warning appears. Otherwise the trailer starts with the item's
                // trailer URL, title, poster and backdrop and the activity's mediaType.
                if (serieDetails.sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileConnection(serieDetails)) {
                    DialogHelper.showWifiWarning(serieDetails);
                } else PlaybackUtils.startTrailer(serieDetails, trailerUrl, title, posterUrl, serieDetails.mediaType, backDropPath);
                break;
            case 13:
                final StreamingetailsActivity streamingActivity = (StreamingetailsActivity) target;
                final MediaItem3 details = (MediaItem3) payload;

                // The server-side favorite is used only when getFavoriteOnline() is 1 and the user
                // has an id. In every other case the local watchlist repository decides.
                if (streamingActivity.settingsManager.getSettings().getFavoriteOnline() == 1 && streamingActivity.authManager.getUser()
                        .getId() != null) {
                    // isMovieFav drives the toggle. The flag and the icon flip at once, without
                    // waiting for the subscriber to get the server's reply.
                    if (streamingActivity.isMovieFav) {
                        streamingActivity.mediaRepository.apiService.deleteFavoriteStream(details.getId())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new WatchlistSubscriber(streamingActivity));

                        streamingActivity.isMovieFav = false;
                        streamingActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        streamingActivity.mediaRepository.apiService.addFavoriteStream(details.getId())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new WatchlistAddSubscriber(streamingActivity, details));

                        streamingActivity.isMovieFav = true;

                        streamingActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The local path checks membership by the id parsed as an int, so "42" is
                    // looked up as 42. A non-numeric id throws NumberFormatException here.
                    final StreamEntry addToWatchlist = streamingActivity.streamEntry;
                    if (streamingActivity.watchlistRepository.hasStreamFav(Integer.parseInt(details.getId()))) {
                        final kv.DebugLog logger = kv.DebugLog.INSTANCE;
                        logger.debug("Removed From Watchlist", new Object[0]);
                        final StreamingDetailViewModel viewModel = streamingActivity.streamingDetailViewModel;
                        logger.debug("Serie Removed From Watchlist");
                        // The removal action, built from the view model and the activity's stream
                        // entry, runs as a Completable on io. Its disposable goes into the view
                        // model's compositeDisposable, while the icon and toast update
                        // immediately.
                        final com.applovin.exoplayer2.a.p_2 removeAction = new com.applovin.exoplayer2.a.p_2(viewModel, addToWatchlist, 13);
                        DialogLayoutHelper.subscribeInto(io.reactivex.Completable.fromAction(removeAction), io.reactivex.schedulers.Schedulers.io(), viewModel.compositeDisposable);
                        streamingActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(streamingActivity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        final kv.DebugLog logger = kv.DebugLog.INSTANCE;
                        logger.debug("Added To Watchlist", new Object[0]);
                        final StreamingDetailViewModel viewModel = streamingActivity.streamingDetailViewModel;
                        logger.debug("Serie Added To Watchlist");
                        // Adding mirrors removal: an action on the same view model and entry runs
                        // on io, and the icon changes to the in-favorite drawable at once.
                        final com.applovin.exoplayer2.a.r_2 addAction = new com.applovin.exoplayer2.a.r_2(viewModel, addToWatchlist, 10);
                        DialogLayoutHelper.subscribeInto(io.reactivex.Completable.fromAction(addAction), io.reactivex.schedulers.Schedulers.io(), viewModel.compositeDisposable);
                        streamingActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(streamingActivity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 14:
                StreamingetailsActivity encryptedEpisode = (StreamingetailsActivity) target;
                final Dialog dialogEncrypted = (Dialog) payload;

                // Settings is opened from the streaming screen, and then the dialog passed as
                // payload is dismissed.
                encryptedEpisode.startActivity(new Intent(encryptedEpisode, SettingsActivity.class));
                dialogEncrypted.dismiss();
                break;
            default:
                // Any kind not matched above follows the user. The user's id is sent as text
                // through the adapter's api service on io, and FollowObserver receives the reply
                // on the main thread to update the holder.
                final UsersAdapter.CastPersonHolder castPersonAnimeHolder = (UsersAdapter.CastPersonHolder) target;
                final UserItem animeCastMovie = (UserItem) payload;
                final String userId = String.valueOf(animeCastMovie.getId());
                castPersonAnimeHolder.adapter.mediaRepository.apiService.followUser(userId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FollowObserver(castPersonAnimeHolder));
                break;
        }
    }


}
