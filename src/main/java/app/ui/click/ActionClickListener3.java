/*
 * Routes one click to one of sixteen branches, picked by an integer action code: codes 0 to 14,
 * plus a default for any other value. The constructor stores a target and a payload, and onClick
 * casts both to the types its branch expects. The target is usually an activity, or a view holder
 * whose outer object supplies a context. The payload is a media item, comment, dialog, request or
 * episode. Most branches open a details or settings screen with the item under the "movie" extra;
 * others build dialogs, start background comment work or choose how an episode plays.
 */
package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.player.activities.EmbedActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.settings.SettingsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import adapters.CommentsAdapter;
import subscriptions.CodeRequestListener;
import app.streaming.EpisodeListAdapter;
import app.player.control.PlayerController;
import app.ui.callbacks.CommentsLiveObserver;
import app.ui.handlers.AnimeListRowAdapter;
import app.ui.handlers.AnimeOpenObserver;
import app.ui.handlers.MediaAdapter;
import app.ui.handlers.MovieCastRows;
import app.ui.handlers.MovieReviewsAdapter;
import app.ui.handlers.SearchResultsAdapter;
import app.ui.handlers.SerieRowCards;
import background.BackgroundScheduler;
import app.rx.actions.RemoveCallback;
import comments.CommentsModel;
import comments.CommentsPresenter;
import comments.CommentsRepository;
import comments.CommentsTask;
import io.reactivex.disposables.CompositeDisposable;
import dialogs.DialogLayoutHelper;
import comments.Comment;
import favorites.FavoritesCallback;
import favorites.FavoritesFragment;
import schedulers.IoScheduler;
import watching.ContinueWatchingAdapter;
import mainthread.MainScheduler;
import media.MediaItem2;
import media.MediaItem3;
import app.model.MediaQueue;
import mediainfo.PlayerMedia;
import player.PlayerCallback;
import player.PlayerFragment;
import entities.CommentRequest;
import cast.CastHelper;
import streams.Episode;
import subscriptions.SubscriptionItem;
import support.UserUtils;
import window.WindowUtils;
import tasks.CallableObservable;
import app.util.AppConfig;
import util.GridSpacingItemDecoration;
import util.PlaybackUtils;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 14 falls through to the default
     * branch, which opens settings from a continue-watching holder.
     */
    public final int action;
    /**
     * Cast in onClick to the type the action expects: an activity for 0, 9, 12 and 13, and a view
     * holder for the adapter actions. A mismatched type throws ClassCastException on click, not at
     * construction.
     */
    public final Object target;
    /**
     * Second value for the branch: a dialog to dismiss for 0 and the default, a comment for 1, a
     * comment request for 2, a queue entry for 10, an episode for 11, a subscription item for 13
     * and a media item otherwise.
     */
    public final Object payload;

    /**
     * Argument order is target, payload, action, unlike the field order; all three are final, so
     * the branch cannot change after construction.
     */
    public ActionClickListener3(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                Dialog dialog = (Dialog) payload;
                // Settings is started first, then the dialog passed as payload is closed.
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
            case 1: {
                CommentsAdapter.CommentsViewHolder holder = (CommentsAdapter.CommentsViewHolder) target;
                Comment comment = (Comment) payload;
                androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(v.getContext(), v);
                popup.inflate(R.menu.comment_item_popup);
                // The delete entry shows only when the signed-in user's id equals the comment's
                // author id; everyone else sees the menu without it.
                popup.getMenu().findItem(R.id.delete_menu).setVisible(holder.outer.authManager.getCurrentUser().getId().equals(comment.getUserId()));
                // Menu item clicks go to a listener built from the same holder and comment.
                popup.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.a0_2(holder, comment, 6));
                popup.show();
                return;
            }
            case 2: {
                CommentsPresenter presenter = (CommentsPresenter) target;
                CommentRequest commentRequest = (CommentRequest) payload;
                CommentsPresenter.CommentsState view = presenter.state;
                // With no attached state the click does nothing, so no comment task starts while
                // the presenter has no view.
                if (view != null) {
                    // The state is cast to RemoveCallback only to reach its owner, the
                    // CommentsModel that holds the repository and the disposables.
                    CommentsModel model = (CommentsModel) ((RemoveCallback) view).owner;
                    CompositeDisposable disposables = model.disposables;
                    CommentsRepository repository = model.repository;
                    // Fall back to a stored or default key when the request matches the current selection
                    if (commentRequest.key.equals(repository.selection.key)) {
                        // A stored key wins; the default source's key is used only when nothing is
                        // stored.
                        String saved = repository.savedSource.read();
                        String key = saved == null ? repository.defaultSource.getDefaultKey() : saved;
                        repository.selection.key = key;
                    }
                    // The task carries the repository and the request. It runs on the background
                    // scheduler, off the main thread, and its subscription joins the model's
                    // composite, so disposing that composite cancels it.
                    CommentsTask task = new CommentsTask(repository, commentRequest);
                    disposables.add(new CallableObservable(task).subscribeOn(BackgroundScheduler.instance).subscribe());
                }
                return;
            }
            case 3: {
                MovieReviewsAdapter.MovieReviewsHolder holder = (MovieReviewsAdapter.MovieReviewsHolder) target;
                MediaItem2 media = (MediaItem2) payload;
                MovieReviewsAdapter src = holder.outer;
                // Looks up the reviewed item by its media id, turned into a string, on the IO
                // scheduler; AnimeOpenObserver then gets the result on the main thread, where the
                // holder's views may be touched.
                src.repository.fetchById(String.valueOf(media.getMediaId())).subscribeOn(IoScheduler.instance).observeOn(MainScheduler.get()).subscribe(new AnimeOpenObserver(holder));
                return;
            }
            case 4: {
                MovieCastRows.MovieCastHolder holder = (MovieCastRows.MovieCastHolder) target;
                MediaItem3 item = (MediaItem3) payload;
                // Cases 4 to 8 differ only in holder type and target screen. Each passes the item
                // under the "movie" extra and starts the screen from the outer adapter's context.
                Intent intent = new Intent(holder.outer.context, MovieDetailsActivity.class);
                intent.putExtra("movie", item);
                holder.outer.context.startActivity(intent);
                return;
            }
            case 5: {
                MediaAdapter.MediaViewHolder holder = (MediaAdapter.MediaViewHolder) target;
                MediaItem3 item = (MediaItem3) payload;
                Intent intent = new Intent(holder.outer.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", item);
                holder.outer.context.startActivity(intent);
                return;
            }
            case 6: {
                SearchResultsAdapter.SearchViewHolder holder = (SearchResultsAdapter.SearchViewHolder) target;
                MediaItem3 movie = (MediaItem3) payload;
                // Search results always open the movie details screen; the item's type is not
                // checked.
                Intent intent = new Intent(holder.outer.context, MovieDetailsActivity.class);
                intent.putExtra("movie", movie);
                holder.outer.context.startActivity(intent);
                return;
            }
            case 7: {
                AnimeListRowAdapter.CardHolder holder = (AnimeListRowAdapter.CardHolder) target;
                MediaItem3 item = (MediaItem3) payload;
                Intent intent = new Intent(holder.outer.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", item);
                holder.outer.context.startActivity(intent);
                return;
            }
            case 8: {
                SerieRowCards.PinnedCardHolder holder = (SerieRowCards.PinnedCardHolder) target;
                MediaItem3 item = (MediaItem3) payload;
                // Series rows open the series details screen instead.
                Intent intent = new Intent(holder.outer.context, SerieDetailsActivity.class);
                intent.putExtra("movie", item);
                holder.outer.context.startActivity(intent);
                return;
            }
            case 9: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                MediaItem3 movie = (MediaItem3) payload;
                // Title and poster are read once and used both for the sheet's header and for the
                // report button's listener.
                final String title = movie.getTitle();
                final String posterPath = movie.getPosterPath();

                Dialog dialog = new Dialog(activity);
                // The no-title feature has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_report);
                dialog.setCancelable(false);
                // Params start from WindowUtils' values for the dialog window and copy the
                // dialog's attributes before the gravity and size overrides below, so those
                // overrides win.
                WindowManager.LayoutParams dialogParams = WindowUtils.createLayoutParams(0, dialog.getWindow());
                DialogLayoutHelper.copyAttributes(dialog, dialogParams);
                // The report sheet fills the window, anchored at the bottom.
                dialogParams.gravity = Gravity.BOTTOM;
                dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                EditText etPost = dialog.findViewById(R.id.et_post);
                TextView newsFromTxt = dialog.findViewById(R.id.movietitle);
                ImageView poster = dialog.findViewById(R.id.image_movie_poster);
                newsFromTxt.setText(title);
                PlaybackUtils.loadImage(activity, poster, posterPath);

                // A close listener is set here and set again below; a view keeps one click
                // listener, so the later one, built with 9, is the one that runs.
                dialog.findViewById(R.id.bt_close)
                        .setOnClickListener(new CloseOptionListener(dialog, 12));
                // The report button's listener gets the EditText itself rather than a snapshot of
                // its text, together with the activity, title and dialog.
                dialog.findViewById(R.id.view_report)
                        .setOnClickListener(new InputDialogListener(activity, etPost, title, dialog, 2));

                // The params are applied after each show rather than before.
                dialog.show();
                dialog.getWindow().setAttributes(dialogParams);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseOptionListener(dialog, 9));
                dialog.show();
                dialog.getWindow().setAttributes(dialogParams);

                return;
            }
            case 10: {
                FavoritesFragment.FavoritesHolder holder = (FavoritesFragment.FavoritesHolder) target;
                MediaQueue favorite = (MediaQueue) payload;
                FavoritesFragment src = holder.outer;
                // Removes the favourite by id on the IO scheduler; FavoritesCallback then runs on
                // the main thread with the holder.
                src.repository.removeById(favorite.getId()).subscribeOn(IoScheduler.instance).observeOn(MainScheduler.get()).subscribe(new FavoritesCallback(holder));
                return;
            }
            case 11: {
                PlayerFragment.PlayerHolder holder = (PlayerFragment.PlayerHolder) target;
                Episode episode = (Episode) payload;

                // The playback path is chosen in order: an embed flag of 1 wins, then a resolver
                // flag of 1, and otherwise the link plays directly. For example, an episode with
                // embed 0 and resolver 1 goes to the resolver.
                if (episode.getEmbed() == 1) {
                    String url = episode.getLink();
                    Intent intent = new Intent(holder.outer.context, EmbedActivity.class);
                    intent.putExtra("link", url);
                    holder.outer.context.startActivity(intent);
                } else if (episode.getResolverEnabled() == 1) {
                    CastHelper castHelper = new CastHelper(holder.outer.context);
                    // CastHelper.key is static and set only when the settings hold a non-empty
                    // resolver key; otherwise any value from an earlier call stays in place.
                    if (holder.outer.settingsManager.getSettings().getResolverKey() != null && !UserUtils.isResolverKeyEmpty(holder.outer.settingsManager)) {
                        CastHelper.key = holder.outer.settingsManager.getSettings().getResolverKey();
                    }
                    CastHelper.clientName = AppConfig.clientName;
                    // resolve is called last, so the key, the client name and the PlayerCallback
                    // listener are all in place before resolving starts.
                    castHelper.listener = new PlayerCallback(holder, episode);

                    castHelper.resolve(episode.getLink());
                } else {
                    // Everything except the stream comes from the running player's controller, so
                    // the new entry keeps the current title, genre, rating and thumbnail. The
                    // context must be an EasyPlexMainPlayer, or these casts throw.
                    String shortlink = ((PlayerController) ((EasyPlexMainPlayer) holder.outer.context).getPlayerController()).getShortlink();
                    String genre = ((PlayerController) ((EasyPlexMainPlayer) holder.outer.context).getPlayerController()).getGenre();
                    String rating = ((PlayerController) ((EasyPlexMainPlayer) holder.outer.context).getPlayerController()).getRating();
                    String thumbnail = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) holder.outer.context).getPlayerController()).getThumbnail());
                    String title = ((PlayerController) ((EasyPlexMainPlayer) holder.outer.context).getPlayerController()).getTitle();
                    // Stream fields come from the episode: link, server, format, and protection id
                    // and URL. The result is stored on the outer fragment before it is played.
                    holder.outer.mediaInfo = PlayerMedia.create(shortlink, null, rating, genre, title, episode.getLink(), thumbnail, null, null, null, null, null, null, null, null, null, null, episode.getServer(), null, null, null, 0, 0, null, null, 0.0f, episode.getFormat(), episode.getProtectionId(), episode.getProtectionUrl());
                    ((EasyPlexMainPlayer) holder.outer.context).playMedia(holder.outer.mediaInfo);
                    ((EasyPlexMainPlayer) holder.outer.playerActivity).dismissPanels();
                }
                return;
            }
            case 12: {
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                MediaItem3 movie = (MediaItem3) payload;
                // A null token means no signed-in session, so a login snackbar shows instead of
                // the comments sheet.
                if (activity.authManager.getUserInfo().getToken() != null) {
                    final String episode_id = movie.getId();
                    // A fresh adapter replaces any earlier one on the activity each time the sheet
                    // opens.
                    activity.commentsAdapter = new CommentsAdapter();
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_comments);
                    dialog.setCancelable(false);

                    android.view.WindowManager.LayoutParams dialogParams = WindowUtils.createLayoutParams(0, dialog.getWindow());
                    DialogLayoutHelper.copyAttributes(dialog, dialogParams);

                    dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogParams.gravity = Gravity.BOTTOM;

                    RecyclerView rv_comments = dialog.findViewById(R.id.rv_comments);
                    rv_comments.setHasFixedSize(true);
                    rv_comments.setNestedScrollingEnabled(false);
                    rv_comments.setLayoutManager(
                            new LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    );
                    // One column with zero spacing, since dpToPx is given 0 dp.
                    rv_comments.addItemDecoration(
                            new GridSpacingItemDecoration(
                                    1,
                                    PlaybackUtils.dpToPx(activity, 0)
                            )
                    );
                    // Comment actions from the adapter go to a listener built with the activity
                    // and this episode id.
                    activity.commentsAdapter.commentListener = new com.applovin.exoplayer2.a.r_2(
                            activity,
                            episode_id,
                            9);
                    TextView comment_total = dialog.findViewById(R.id.comment_total);
                    FloatingActionButton add_comment_btn = dialog.findViewById(R.id.add_comment_btn);
                    EditText comment_message = dialog.findViewById(R.id.comment_message);
                    LinearLayout no_comment_found = dialog.findViewById(R.id.no_comment_found);

                    // The id string must parse as an integer; a non-numeric id throws
                    // NumberFormatException before the sheet shows.
                    activity.commentsViewModel.loadComments(Integer.parseInt(episode_id));
                    // The previous dialog's observer goes, so only this dialog follows the comments.
                    activity.commentsViewModel.commentsLiveData.removeObservers(activity);
                    // The observer gets the list, empty-state view, counter, add button, input
                    // field and episode id, so each emitted value works on this sheet's views.
                    activity.commentsViewModel.commentsLiveData.observe(activity, new CommentsLiveObserver(activity, rv_comments, no_comment_found, comment_total, add_comment_btn, comment_message, episode_id));

                    dialog.show();
                    dialog.getWindow().setAttributes(dialogParams);

                    // The close listener is attached only after the first show, then the sheet is
                    // shown again and the params reapplied.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseSourceListener(dialog, 17));
                    dialog.show();
                    dialog.getWindow().setAttributes(dialogParams);

                } else {
                    // An empty-text snackbar serves as a frame: its background is made transparent
                    // and its padding cleared. The login layout is then inserted as its first
                    // child, and its button gets SnackbarActionListener.
                    Snackbar snackBar = Snackbar.make(activity.binding.constraintLayout, "", Snackbar.LENGTH_LONG);
                    View root = activity.getLayoutInflater().inflate(R.layout.snackbar_login, null);
                    snackBar.getView().setBackgroundColor(Color.TRANSPARENT);
                    Snackbar.SnackbarLayout snackBarView = (Snackbar.SnackbarLayout) snackBar.getView();
                    snackBarView.setPadding(0, 0, 0, 0);
                    root.findViewById(R.id.tv_undo).setOnClickListener(new SnackbarActionListener(snackBar, activity, 17));
                    snackBarView.addView(root, 0);
                    snackBar.show();
                }
                return;
            }
            case 13: {
                SettingsActivity activity = (SettingsActivity) target;
                SubscriptionItem item_ = (SubscriptionItem) payload;

                Dialog dialog = new Dialog(activity);
                // 1 is Window.FEATURE_NO_TITLE, as requested by name in the other dialogs.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_confirm_cancel_subscription);
                // Unlike the report and comments sheets, this dialog can be cancelled with back,
                // and it sizes to its content rather than filling the window.
                dialog.setCancelable(true);
                WindowManager.LayoutParams dialogParams = WindowUtils.createLayoutParams(0, dialog.getWindow());
                DialogLayoutHelper.copyAttributes(dialog, dialogParams);

                dialogParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // The get-code button's listener gets the activity, the subscription item and the
                // dialog.
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new CodeRequestListener(activity, item_, dialog, 4));
                View bt_close = dialog.findViewById(R.id.bt_close);
                android.support.v4.media.SharedHelpers.closeOnClickAndShow(dialog, 20, bt_close, dialogParams);
                return;
            }
            case 14: {
                EpisodeListAdapter.EpisodeViewHolder holder = (EpisodeListAdapter.EpisodeViewHolder) target;
                MediaItem3 item = (MediaItem3) payload;
                ((Activity) holder.outer.context).finish();
                Intent intent = new Intent(holder.outer.context, StreamingetailsActivity.class);
                intent.putExtra("movie", item);
                holder.outer.context.startActivity(intent);
                return;
            }
            default: {
                // Same settings-then-dismiss order as case 0, but reached through the holder's
                // context.
                ContinueWatchingAdapter.ContinueWatchingHolder holder = (ContinueWatchingAdapter.ContinueWatchingHolder) target;
                Dialog dialog = (Dialog) payload;
                holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
        }
    }
}
