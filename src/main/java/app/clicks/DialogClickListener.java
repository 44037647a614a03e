/*
 * Dispatches one click to one of thirteen branches chosen by the kind given at construction: cases
 * 0 to 11 plus a default. Each branch casts target and extra to the types it expects, so a wrong
 * pairing fails with ClassCastException only when the click happens. Most branches either open a
 * details or settings screen with the clicked item as an intent extra, or build a full-screen
 * bottom dialog for comments or a report on the target activity. Kinds 1 and 10 read and write
 * state held on the target activity, such as its adapter, view model, favorite flag and button
 * icon, so those must already be set up when the click arrives.
 */
package app.clicks;

import app.ui.handlers.AnimeCardHolder;
import app.ui.handlers.MediaCardRowAdapter;
import app.ui.handlers.CastCardHolder;
import app.ui.handlers.MovieReviewsAdapter;
import app.ui.handlers.SerieCardHolder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionTask;

import app.ui.callbacks.FavoriteAddCallback;
import app.ui.callbacks.FavoriteRemoveCallback;

import castmodels.CastItem;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.my.target.g3_2;
import com.my.target.r3_2;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.casts.CastDetailsActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.settings.SettingsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.pandaflix.ui.viewmodels.SerieDetailViewModel;
import com.paypal.pyplcheckout.home.view.adapters.WebAddCardViewHolder;
import com.paypal.pyplcheckout.home.view.customviews.CardUiModel;

import adapters.CommentsAdapter;

import util.GridSpacingItemDecoration;
import util.PlaybackUtils;

import dialogs.ReportDialogHolder;

import disposables.DisposableBag;

import app.ui.click.CloseClickListener;
import app.ui.click.CloseDialogListener;
import app.ui.click.CommentsObserver;
import app.ui.click.DismissClickListener;
import listeners.ReportClickListener;

import logging.Logger;

import models.Media;
import models.Serie;

import app.data.repository.FavoriteRepository;

import app.dialog.click.CommentModel;
import reviews.ReviewsAdapter;

import schedulers.IoScheduler;

import dialogs.DialogLayoutHelper;

import window.WindowUtils;

/**
 * Click listener that runs one of several handlers on {@code target} and a second
 * captured object, chosen by {@code kind}.
 */
public final class DialogClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 11 each have a case, and every other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * Receiver of the handler. Its runtime type must match the class the chosen case casts it to,
     * for example AnimeDetailsActivity for kind 1.
     */
    public final Object target;
    /**
     * Second captured object, such as the media item, dialog or comment model. It is cast per case
     * like target.
     */
    public final Object extra;

    /**
     * Stores the three values as given. Nothing here checks that kind agrees with the argument
     * types.
     */
    public DialogClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Delegates to r3_2.b with both captured objects and the clicked view.
            case 0: r3_2.b((r3_2) target, (g3_2) extra, view); break;
            case 1: {
                // Opens the comments sheet for a signed-in user. For anyone else it shows a login
                // snackbar instead.
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                Media movie = (Media) extra;

                // A null user id counts as signed out and takes the snackbar branch.
                if (activity.authManager.getUser().getId() != null) {
                    String id = movie.getId();
                    // A fresh adapter replaces any earlier one on the activity each time the sheet
                    // opens, so the callback set below belongs to this opening.
                    activity.commentsAdapter = new CommentsAdapter();
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_comments);
                    // Back and outside touches do not cancel the dialog. It closes through the
                    // close button.
                    dialog.setCancelable(false);
                    // The params start from the dialog window and are copied by the helper. They
                    // are then widened to fill the screen and pinned to the bottom, and only take
                    // effect once applied to the window after show.
                    WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(0, dialog.getWindow());
                    DialogLayoutHelper.copyAttributes(dialog, lp);
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.BOTTOM;

                    RecyclerView rvComments = dialog.findViewById(R.id.rv_comments);
                    rvComments.setHasFixedSize(true);
                    rvComments.setNestedScrollingEnabled(false);
                    rvComments.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    // One column with 0 dp spacing, so comment rows stack without gaps.
                    rvComments.addItemDecoration(new GridSpacingItemDecoration(1, PlaybackUtils.dpToPx(activity, 0)));
                    // The adapter callback is built from the activity, the media id and the code
                    // 7.
                    activity.commentsAdapter.callback = new com.applovin.exoplayer2.a.p_2(activity, id, 7);
                    TextView commentTotal = dialog.findViewById(R.id.comment_total);
                    FloatingActionButton addComment = dialog.findViewById(R.id.add_comment_btn);
                    EditText editComments = dialog.findViewById(R.id.comment_message);
                    LinearLayout noCommentFound = dialog.findViewById(R.id.no_comment_found);

                    // The media id is parsed as an int here, so a non-numeric id throws
                    // NumberFormatException before the dialog is ever shown.
                    activity.viewModel.loadComments(Integer.parseInt(id));
                    // A new observer is registered on every open, with the activity as its owner,
                    // and removed when the dialog is dismissed.
                    CommentsObserver commentsObserver = new CommentsObserver(activity, rvComments, noCommentFound, commentTotal, addComment, editComments, id);
                    activity.viewModel.comments.observe(activity, commentsObserver);
                    // Without this removal, every opening would leave one more observer on the
                    // activity's comments data for as long as the activity lives.
                    dialog.setOnDismissListener(closed -> activity.viewModel.comments.removeObserver(commentsObserver));
                    dialog.show();
                    // Attributes are applied after show so that they reach the window that is
                    // actually displayed.
                    dialog.getWindow().setAttributes(lp);

                    // The close button dismisses the dialog, and that dismissal also runs the
                    // observer removal set above.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));

                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                } else {
                    // The snackbar has empty text and serves only as a container for the inflated
                    // login layout.
                    Snackbar snackbar = Snackbar.make(activity.binding.mainLayout, "", Snackbar.LENGTH_LONG);
                    // The layout is inflated with a null parent because it is attached to the
                    // snackbar layout a few lines below.
                    @SuppressLint("InflateParams") View snackbarView = activity.getLayoutInflater().inflate(R.layout.snackbar_login, null);
                    Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                    // A transparent background and zero padding leave only the custom login view
                    // visible.
                    snackbarLayout.setBackgroundColor(Color.TRANSPARENT);
                    snackbarLayout.setPadding(0, 0, 0, 0);
                    // The tv_undo view in the login layout gets ActionClickListener kind 2, which
                    // holds the activity and this snackbar.
                    snackbarView.findViewById(R.id.tv_undo).setOnClickListener(new ActionClickListener(activity, snackbar, 2));
                    // Index 0 places the custom view first among the snackbar layout's children.
                    snackbarLayout.addView(snackbarView, 0);
                    snackbar.show();
                }
                break;
            }
            case 2: {
                ReviewsAdapter.CommentViewHolder holder = (ReviewsAdapter.CommentViewHolder) target;
                CommentModel model = (CommentModel) extra;
                // A null holder makes this click a no-op. Otherwise the holder selects the
                // captured model.
                if (holder != null) holder.select(model);
                break;
            }
            case 3: {
                MovieReviewsAdapter.MovieReviewsHolder holder = (MovieReviewsAdapter.MovieReviewsHolder) target;
                Dialog dialog = (Dialog) extra;
                // Opens settings from the holder's outer context, then dismisses the captured
                // dialog.
                holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 4: {
                MediaCardRowAdapter.AnimeDetailsItemHolder holder = (MediaCardRowAdapter.AnimeDetailsItemHolder) target;
                Media item = (Media) extra;
                Intent intent = new Intent(holder.outer.context, AnimeDetailsActivity.class);
                // Cases 4, 6 and 7 all pass the item under the key "movie", including for series,
                // so the receiving screen must read it with that same key.
                intent.putExtra("movie", item);
                holder.outer.context.startActivity(intent);
                break;
            }
            case 5: {
                CastCardHolder.CastCardItemHolder holder = (CastCardHolder.CastCardItemHolder) target;
                CastItem item = (CastItem) extra;
                Intent intent = new Intent(holder.outer.context, CastDetailsActivity.class);
                // The cast item travels under the key "cast" rather than "movie".
                intent.putExtra("cast", item);
                holder.outer.context.startActivity(intent);
                break;
            }
            case 6: {
                AnimeCardHolder.AnimeCardItemHolder holder = (AnimeCardHolder.AnimeCardItemHolder) target;
                Media item = (Media) extra;
                Intent intent = new Intent(holder.outer.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", item);
                holder.outer.context.startActivity(intent);
                break;
            }
            case 7: {
                SerieCardHolder.SerieCardItemHolder holder = (SerieCardHolder.SerieCardItemHolder) target;
                Media item = (Media) extra;
                Intent intent = new Intent(holder.outer.context, SerieDetailsActivity.class);
                intent.putExtra("movie", item);
                holder.outer.context.startActivity(intent);
                break;
            }
            case 8: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                Media movie = (Media) extra;
                // Hands the media, the activity's settings manager and the type string "movie" to
                // PlaybackUtils.openMedia.
                PlaybackUtils.openMedia(activity, movie, activity.settingsManager, "movie");
                break;
            }
            case 9: {
                ReportDialogHolder.ReportDialogItemHolder holder = (ReportDialogHolder.ReportDialogItemHolder) target;
                Dialog dialog = (Dialog) extra;
                // Same as kind 3 but for a report dialog holder: it opens settings and then
                // dismisses the dialog.
                holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 10: {
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                Media serie = (Media) extra;
                // Favorites mode 1 with a signed-in user syncs the favorite through the
                // repository. Any other mode, or no user id, uses the local watchlist instead.
                if (activity.settingsManager.getSettings().getFavoritesMode() == 1 && activity.authManager.getUser().getId() != null) {
                    // isFavorite chooses between remove and add. It is flipped at once together
                    // with the icon, without waiting for the request result, so a quick second
                    // click sends the opposite request.
                    if (activity.isFavorite) {
                        // The remove request is subscribed on the IO scheduler, passed through
                        // OnMainThread.observe, and its result goes to FavoriteRemoveCallback with
                        // the activity.
                        com.appnext.ads.fullscreen.OnMainThread.observe(activity.favoriteRepository.removeFavorite(serie.getId())
                            .subscribeOn(IoScheduler.instance)).subscribe(new FavoriteRemoveCallback(activity));
                        activity.isFavorite = false;
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_add);
                    } else {
                        FavoriteRepository repository = activity.favoriteRepository;
                        String id = serie.getId();
                        // The add request goes through the repository's api field. It is also
                        // subscribed on the IO scheduler, and its result goes to
                        // FavoriteAddCallback.
                        com.appnext.ads.fullscreen.OnMainThread.observe(repository.api.addFavorite(id)
                            .subscribeOn(IoScheduler.instance)).subscribe(new FavoriteAddCallback(activity));
                        activity.isFavorite = true;
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    @SuppressWarnings("UnnecessaryLocalVariable")
                    Serie activitySerie = activity.serie;
                    // Watchlist membership is checked against activity.serie, not the clicked
                    // extra. Its id must parse as an int.
                    if (activity.mediaRepository.isInWatchlist(Integer.parseInt(activitySerie.getId()))) {
                        Logger.DEFAULT.log("Removed From Watchlist", new Object[0]);
                        activity.viewModel.removeFromWatchlist(activitySerie);
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_add);
                        PlaybackUtils.showToast(activity.getApplicationContext(), "Removed: " + activitySerie.getName());
                        activity.viewModel.removeFromWatchlist(activitySerie);
                    } else {
                        Logger printer = Logger.DEFAULT;
                        printer.log("Added To Watchlist", new Object[0]);
                        SerieDetailViewModel viewModel = activity.viewModel;
                        printer.log("Serie Added To Watchlist");
                        DisposableBag disposables = viewModel.disposables;
                        // The action captures the view model and the serie with the code 12.
                        com.applovin.exoplayer2.a.p_2 addAction = new com.applovin.exoplayer2.a.p_2(viewModel, activitySerie, 12);
                        // Runs the insert on the IO scheduler, tracked by the view model's disposables
                        DialogLayoutHelper.subscribeInto(new ActionTask(addAction), IoScheduler.instance, disposables);
                        // The icon and the toast update right away, before the background insert
                        // has run.
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        PlaybackUtils.showToast(activity.getApplicationContext(), "Added: " + activitySerie.getName());
                    }
                }
                break;
            }
            case 11: {
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                Media movie = (Media) extra;
                // Builds a full-screen bottom report dialog that shows the title and poster of the
                // clicked media.
                String movietitle = movie.getTitle();
                String movieposter = movie.getPosterPath();
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_report);
                // As with the comments sheet, back does not cancel the dialog. The params below
                // only apply once they are set on the window after show.
                dialog.setCancelable(false);
                WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(0, dialog.getWindow());
                DialogLayoutHelper.copyAttributes(dialog, lp);

                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                EditText editText = dialog.findViewById(R.id.et_post);
                TextView movietitletext = dialog.findViewById(R.id.movietitle);
                ImageView imageView = dialog.findViewById(R.id.image_movie_poster);
                movietitletext.setText(movietitle);

                // The poster path is handed to PlaybackUtils.loadImage together with the image
                // view.
                PlaybackUtils.loadImage(activity, imageView, movieposter);

                dialog.findViewById(R.id.bt_close)
                    .setOnClickListener(new CloseClickListener(dialog, 12));
                // view_report gets ReportClickListener kind 6, which holds the activity, the text
                // field itself, the title and the dialog.
                dialog.findViewById(R.id.view_report)
                    .setOnClickListener(new ReportClickListener(activity, editText, movietitle, dialog, 6));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                // A view keeps a single click listener, so this CloseDialogListener replaces the
                // CloseClickListener set earlier on bt_close.
                dialog.findViewById(R.id.bt_close)
                    .setOnClickListener(new CloseDialogListener(dialog, 17));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            }
            // Any kind other than 0 to 11 lands here and delegates to WebAddCardViewHolder.a with
            // the clicked view.
            default: WebAddCardViewHolder.a((WebAddCardViewHolder) target, (CardUiModel.AddCardUiModel.Web) extra, view); break;
        }
    }

}
