/*
 * Routes clicks from many screens and list rows through one View.OnClickListener. The constructor
 * stores a target, a payload and an integer kind, and onClick switches on kind. Each branch casts
 * target and data to the types it expects, then does one job: opens a details or settings screen,
 * shows a confirmation or review dialog, starts a download, toggles a favourite, requests a stream
 * link or resends a phone code. The three fields are final, so an instance always runs the same
 * branch on the same objects, and a mistyped argument fails with ClassCastException only at click
 * time; any kind outside 0 to 17 goes to the funding-option branch.
 */
package app.ui.click;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.settings.SettingsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.pandaflix.ui.users.PhoneAuthActivity;
import com.paypal.pyplcheckout.home.view.adapters.FundingOptionViewHolder;
import com.paypal.pyplcheckout.home.view.customviews.CardUiModel;
import com.xw.repo.BubbleSeekBar;

import java.util.concurrent.TimeUnit;

import app.countdown.AdUnlockCountdown;
import app.dialog.click.CommentModel;
import app.dialog.click.DownloadsList;
import app.favorites.FavoritesAdapter;
import dialogs.DialogLayoutHelper;
import watching.ContinueWatchingAdapter;
import logging.Logger;
import app.media.ListItemEntry;
import app.menu.DownloadMenuListener;
import util.MessageDialogs;
import media.EpisodeSection;
import app.model.ListItem;
import media.MediaItem3;
import app.model.MediaQueue;
import app.movies.MovieAdapter;
import app.plans2.DeleteProgressListener;
import app.plans2.DialogCloseListener;
import app.plans2.RemoveFromListListener;
import episodes.EpisodeController;
import app.streaming.ShowListAdapter;
import app.ui.callbacks.ReviewSubmitListener;
import app.ui.callbacks.StoryRatingListener;
import app.ui.handlers.AnimeAdapter;
import app.ui.handlers.AnimeCardHolder;
import app.ui.handlers.MediaCardRowAdapter;
import app.ui.handlers.DetailsRowList;
import app.ui.handlers.PromptRowAdapter;
import app.ui.handlers.StreamLinkObserver;
import window.WindowUtils;

// Shared click listener: {@code kind} picks the action, {@code target} and {@code data} are the
// objects that action works on, so one class serves many click sites.
public final class ClickHandler implements View.OnClickListener {

    /** Object the action runs on (an activity, a view holder, ...). */
    public final Object target;
    /** Payload of the action (a media item, a dialog, a phone number, ...). */
    public final Object data;
    /** Selects the action, fixed at construction. */
    public final int kind;

    /**
     * Stores the values without checks; null or mistyped arguments only surface when onClick casts
     * or dereferences them.
     */
    public ClickHandler(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    /**
     * The clicked view v is used only by the download popup, which anchors to it, and by the
     * default branch, which passes it on; every other branch works purely from target and data.
     */
    @Override public final void onClick(View v) {
        switch (kind) {
            case 0: // AnimeDetailsActivity: toggle favourite online or in the local watchlist
                AnimeDetailsActivity animeScreen = (AnimeDetailsActivity) target;
                MediaItem3 movie = (MediaItem3) data;

                // The online path is taken only when the favorite-online setting is exactly 1 and
                // an access token exists; any other setting value, or a missing token, falls back
                // to the local watchlist below.
                if (animeScreen.settingsManager.getSettings().getFavoriteOnline() == 1
                        && animeScreen.tokenManager.getToken().getAccessToken() != null) {
                    // isFavoriteOnline and the icon are flipped right after subscribing, before
                    // the server answers, so the screen shows the requested state rather than the
                    // confirmed one.
                    if (animeScreen.isFavoriteOnline) {

                        // The delete request is subscribed on the io scheduler so network work
                        // stays off the UI thread, and FavoriteRemovedObserver, built around the
                        // same screen, handles its outcome.
                        com.appnext.ads.fullscreen.OnMainThread.observe(animeScreen.mediaRepository.deleteFavoriteOnline(movie.getId())
                                .subscribeOn(Schedulers.io()))
                                .subscribe(new FavoriteRemovedObserver(animeScreen));
                        animeScreen.isFavoriteOnline = false;
                        animeScreen.binding.favoriteIcon.setImageResource(R.drawable.ic_add);

                    } else {

                        // Adding goes straight to the repository's apiService while removing goes
                        // through a repository method; both run on the io scheduler and feed an
                        // observer built around this screen.
                        com.appnext.ads.fullscreen.OnMainThread.observe(animeScreen.mediaRepository.apiService.addFavoriteOnline(movie.getId())
                                .subscribeOn(Schedulers.io()))
                                .subscribe(new WatchlistObserver(animeScreen));
                        animeScreen.isFavoriteOnline = true;
                        animeScreen.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The id is held as a string, so Integer.parseInt throws NumberFormatException
                    // if it is not a plain decimal integer, for example "12a".
                    ListItem lbItem = animeScreen.currentAnime;
                    // The local favourites lookup decides the direction of the toggle, so the
                    // icon, toast and adapter follow whatever the manager reports at click time.
                    if (animeScreen.favoritesManager.isAnimeInFavorites(Integer.parseInt(lbItem.getId()))) {
                        Logger.DEFAULT.debug(animeScreen.getString(R.string.remove_watch_list), new Object[0]);
                        Logger.DEFAULT.debug("Anime Removed From Watchlist");
                        // The removal runs as a Completable on the io scheduler and is handed the
                        // view model's CompositeDisposable, so its subscription is grouped with
                        // the view model's other work.
                        DialogLayoutHelper.subscribeInto(
                                Completable.fromAction(new com.applovin.exoplayer2.a.q_2(animeScreen.animeViewModel, lbItem, 11)),
                                Schedulers.io(), animeScreen.animeViewModel.compositeDisposable);
                        animeScreen.binding.favoriteIcon.setImageResource(R.drawable.ic_add);
                        // The title is appended directly to the string resource with no separator,
                        // so any spacing has to come from the resource text.
                        Toast.makeText(animeScreen, animeScreen.getString(R.string.removed_mylist) +
                                lbItem.getTitle(), Toast.LENGTH_SHORT).show();
                        // Only the removal path updates watchlistAdapter; the add path below does
                        // not insert into it.
                        animeScreen.watchlistAdapter.removeItem(lbItem);
                    } else {
                        Logger.DEFAULT.debug(animeScreen.getString(R.string.remove_watch_list), new Object[0]);
                        Logger.DEFAULT.debug("Anime Added To Watchlist");
                        // The insert mirrors the removal: an action run on the io scheduler and
                        // handed the same CompositeDisposable.
                        DialogLayoutHelper.subscribeInto(
                                Completable.fromAction(new com.applovin.exoplayer2.a.WatchlistInsertAction(animeScreen.animeViewModel, lbItem, 9)),
                                Schedulers.io(), animeScreen.animeViewModel.compositeDisposable);
                        animeScreen.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(animeScreen, animeScreen.getString(R.string.added_mylist) +
                                lbItem.getTitle(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 1: // open the details screen that fits the item's type
                MovieAdapter.ItemViewHolder holder = (MovieAdapter.ItemViewHolder) target;
                MediaItem3 media = (MediaItem3) data;
                // The type is compared with "serie", then "anime"; any other value opens
                // MovieDetailsActivity, so type "anime" opens AnimeDetailsActivity and "movie"
                // opens movie details. A null type throws NullPointerException because equals is
                // called on it, and MediaItem3 must be Parcelable or Serializable for these
                // putExtra calls to compile.
                if (media.getType().equals("serie")) {
                    Intent intent = new Intent(holder.adapter.context, SerieDetailsActivity.class);
                    intent.putExtra("movie", media);
                    holder.adapter.context.startActivity(intent);
                } else if (media.getType().equals("anime")) {
                    Intent intent = new Intent(holder.adapter.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", media);
                    holder.adapter.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(holder.adapter.context, MovieDetailsActivity.class);
                    intent.putExtra("movie", media);
                    holder.adapter.context.startActivity(intent);
                }
                break;

            case 2: { // download item options popup
                DownloadsList.DownloadHolder downloadHolder = (DownloadsList.DownloadHolder) target;
                CommentModel item = (CommentModel) data;
                // The popup is anchored to the clicked view and the menu resource is inflated
                // before the listener is set and the popup shown.
                PopupMenu mPopupMenu = new PopupMenu(v.getContext(), v);
                mPopupMenu.inflate(R.menu.download_item_popup);

                // The holder and the download entry are both passed, so the menu listener has the
                // row and its item at hand when a choice is made.
                mPopupMenu.setOnMenuItemClickListener(new DownloadMenuListener(downloadHolder, item, 9));

                mPopupMenu.show();
                break;
            }

            case 3: // open movie details
                MediaCardRowAdapter.AnimeDetailsItemHolder aHolder =
                        (MediaCardRowAdapter.AnimeDetailsItemHolder) target;
                MediaItem3 movieItem = (MediaItem3) data;
                // Unlike case 1, this always opens movie details and never looks at the item's
                // type.
                Intent intent = new Intent(aHolder.outer.context, MovieDetailsActivity.class);
                intent.putExtra("movie", movieItem);
                aHolder.outer.context.startActivity(intent);
                break;

            case 4: // request the episode's stream link
                DetailsRowList.MediaRow eaHolder =
                        (DetailsRowList.MediaRow) target;
                ListItemEntry entry = (ListItemEntry) data;
                // The episode id is turned into a string and sent with the API key from settings;
                // the request is subscribed on the io scheduler, and StreamLinkObserver, built
                // around this row, handles the outcome.
                com.appnext.ads.fullscreen.OnMainThread.observe(eaHolder.outer.mediaRepository.getEpisodeStream(
                                String.valueOf(entry.getEpisodeId()),
                                eaHolder.outer.settingsManager.getSettings().getApiKey())
                        .subscribeOn(Schedulers.io()))
                        .subscribe(new StreamLinkObserver(eaHolder));
                break;

            case 5: { // open settings and close the dialog
                PromptRowAdapter.PromptRowHolder promptHolder =
                        (PromptRowAdapter.PromptRowHolder) target;
                Dialog dialog = (Dialog) data;
                Intent settingsIntent = new Intent(promptHolder.outer.context, SettingsActivity.class);
                promptHolder.outer.context.startActivity(settingsIntent);
                // The prompt dialog arrives as data, so closing it after launching settings is the
                // only cleanup this branch does.
                dialog.dismiss();
                break;
            }

            case 6: // open movie details
                AnimeCardHolder.AnimeCardItemHolder cHolder =
                        (AnimeCardHolder.AnimeCardItemHolder) target;
                MediaItem3 mCard = (MediaItem3) data;
                // Same action as case 3, reached from the anime card holder; the item's type is
                // not checked.
                Intent cIntent = new Intent(cHolder.outer.context, MovieDetailsActivity.class);
                cIntent.putExtra("movie", mCard);
                cHolder.outer.context.startActivity(cIntent);
                break;

            case 7: // open anime details
                AnimeAdapter.AnimeHolder animeHolder = (AnimeAdapter.AnimeHolder) target;
                MediaItem3 anime = (MediaItem3) data;
                // Always opens anime details regardless of the item's own type field.
                Intent animeIntent = new Intent(animeHolder.outer.context, AnimeDetailsActivity.class);
                animeIntent.putExtra("movie", anime);
                animeHolder.outer.context.startActivity(animeIntent);
                break;

            case 8: { // MovieDetailsActivity download button
                MovieDetailsActivity demo2 = (MovieDetailsActivity) target;
                MediaItem3 movie2 = (MediaItem3) data;
                // Checks run in order: downloads disabled, storage permission, which source list
                // must be present, then download mode. Only the first failing check acts, so a
                // user asked for permission has to tap again to start the download.
                if (demo2.settingsManager.getSettings().getEnableDownload() == 0) {
                    MessageDialogs.showMessage(demo2, demo2.getString(R.string.download_disabled));
                } else if (ContextCompat.checkSelfPermission(demo2, "android.permission.WRITE_EXTERNAL_STORAGE")
                        != 0) {
                    ActivityCompat.requestPermissions(demo2,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                            0);
                } else {
                    // With separate downloads set to 1, the item's downloads list must be
                    // non-empty. Otherwise the videos list is checked instead, and a null or empty
                    // list shows the no-stream message and stops.
                    if (demo2.settingsManager.getSettings().getSeparateDownloads() == 1) {
                        if (movie2.getDownloads() == null || movie2.getDownloads().isEmpty()) {
                            MessageDialogs.showMessage(demo2, demo2.getString(R.string.about_no_stream_download));
                        } else {
                            // Modes are compared with equals on the constant side, so a null mode
                            // matches nothing; a null or unknown mode starts no download and shows
                            // nothing.
                            String downloadMode = demo2.settingsManager.getSettings().getDownloadMode();
                            if ("Free".equals(downloadMode)) {
                                demo2.startDownload(movie2);
                            } else if ("PremuimOnly".equals(downloadMode)) {
                                // Both branches have the same body. For a premium flag of 0 or 1,
                                // the download starts whenever d_2.d(authManager) equals 1, and
                                // any other flag value or result shows the premium-required
                                // message; for example, flag 1 with a result of 0 gives the
                                // message.
                                if (movie2.getPremium() == 1
                                        && android.support.v4.media.session.d_2.d(demo2.authManager) == 1) {
                                    // The premium helper is marked before each gated download
                                    // starts, while the Free mode above skips it.
                                    demo2.premiumHelper.markPremium();
                                    demo2.startDownload(movie2);
                                } else if (movie2.getPremium() == 0
                                        && android.support.v4.media.session.d_2.d(demo2.authManager) == 1) {
                                    demo2.premiumHelper.markPremium();
                                    demo2.startDownload(movie2);
                                } else {
                                    MessageDialogs.showPremiumRequired(demo2);
                                }
                            } else if ("WithAdsUnlock".equals(downloadMode)) {
                                // Same gating as the premium-only mode, but a user who fails it is
                                // offered an ad unlock instead of a refusal: a full-screen webview
                                // dialog when adUnlockWebview is 1, otherwise loadAdThenDownload
                                // with false.
                                if (movie2.getPremium() == 1
                                        && android.support.v4.media.session.d_2.d(demo2.authManager) == 1) {
                                    demo2.premiumHelper.markPremium();
                                    demo2.startDownload(movie2);
                                } else if (movie2.getPremium() == 0
                                        && android.support.v4.media.session.d_2.d(demo2.authManager) == 1) {
                                    demo2.premiumHelper.markPremium();
                                    demo2.startDownload(movie2);
                                } else if (demo2.settingsManager.getSettings().getAdUnlockWebview() == 1) {
                                    // The dialog is not cancelable, so the back button cannot
                                    // close it, and AdUnlockCountdown receives both the dialog and
                                    // the item.
                                    Dialog adUnlockDialog = new Dialog(demo2);
                                    adUnlockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    adUnlockDialog.setContentView(R.layout.episode_webview);
                                    adUnlockDialog.setCancelable(false);
                                    // Parameters are derived from the dialog's window, then set to
                                    // fill the screen anchored at the bottom; they take effect
                                    // when setAttributes is called after show().
                                    WindowManager.LayoutParams adUnlockWindow =
                                            WindowUtils.newLayoutParams(0,
                                                    adUnlockDialog.getWindow());
                                    DialogLayoutHelper.copyAttributes(adUnlockDialog, adUnlockWindow);
                                    adUnlockWindow.gravity = Gravity.BOTTOM;
                                    adUnlockWindow.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    adUnlockWindow.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                    // The timer is started before the dialog appears and kept in
                                    // the activity's countDownTimer field, where other activity
                                    // code can reach it.
                                    demo2.countDownTimer = new AdUnlockCountdown(demo2, adUnlockDialog, movie2).start();
                                    adUnlockDialog.show();
                                    adUnlockDialog.getWindow().setAttributes(adUnlockWindow);
                                } else {
                                    demo2.loadAdThenDownload(movie2, false);
                                }
                            }
                        }
                    } else if (movie2.getVideos() == null
                            || movie2.getVideos().isEmpty()) {
                        MessageDialogs.showMessage(demo2, demo2.getString(R.string.about_no_stream_download));
                    } else {
                        // This path uses the videos list as its source. It handles modes as above,
                        // except WithAdsUnlock has no webview option, so a user who fails the
                        // check always goes to loadAdThenDownload.
                        String downloadMode = demo2.settingsManager.getSettings().getDownloadMode();
                        if ("Free".equals(downloadMode)) {
                            demo2.startDownload(movie2);
                        } else if ("PremuimOnly".equals(downloadMode)) {
                            if (movie2.getPremium() == 1
                                    && android.support.v4.media.session.d_2.d(demo2.authManager) == 1) {
                                demo2.premiumHelper.markPremium();
                                demo2.startDownload(movie2);
                            } else if (movie2.getPremium() == 0
                                    && android.support.v4.media.session.d_2.d(demo2.authManager) == 1) {
                                demo2.premiumHelper.markPremium();
                                demo2.startDownload(movie2);
                            } else {
                                MessageDialogs.showPremiumRequired(demo2);
                            }
                        } else if ("WithAdsUnlock".equals(downloadMode)) {
                            if (movie2.getPremium() == 1
                                    && android.support.v4.media.session.d_2.d(demo2.authManager) == 1) {
                                demo2.premiumHelper.markPremium();
                                demo2.startDownload(movie2);
                            } else if (movie2.getPremium() == 0
                                    && android.support.v4.media.session.d_2.d(demo2.authManager) == 1) {
                                demo2.premiumHelper.markPremium();
                                demo2.startDownload(movie2);
                            } else {
                                demo2.loadAdThenDownload(movie2, false);
                            }
                        }
                    }
                }
                break;
            }

            case 9: { // MovieDetailsActivity dialog → settings
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                Dialog dialog = (Dialog) data;
                // Same as case 5, but the activity launches settings itself before closing the
                // dialog passed in as data.
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                dialog.dismiss();
                break;
            }

            case 10: { // confirm removing an item from the user's lists
                FavoritesAdapter.FavoritesHolder favoritesHolder = (FavoritesAdapter.FavoritesHolder) target;
                MediaQueue mediaQueue = (MediaQueue) data;
                WindowManager.LayoutParams layoutParams;
                // Builds a bottom-anchored, full-size confirmation dialog from the
                // remove-from-history layout on the adapter's context, deriving its window
                // parameters as the review dialog in case 13 does.
                Dialog dialog = new Dialog(favoritesHolder.adapter.context);
                layoutParams = WindowUtils.newLayoutParams(0,
                        android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogLayoutHelper.copyAttributes(dialog, layoutParams);

                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // findViewById on the dialog returns null if the layout lacks an id, which would
                // make the setText calls below throw.
                TextView movietitle = dialog.findViewById(R.id.movietitle);
                TextView text_overview_label = dialog.findViewById(R.id.text_overview_label);

                movietitle.setText(mediaQueue.getTitle());

                // The message is the prompt, a space, the title, then the lists suffix with no
                // space before it; a title "Heat" gives prompt + " Heat" + suffix.
                text_overview_label.setText(favoritesHolder.adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + mediaQueue.getTitle() + favoritesHolder.adapter.context.getString(R.string.from_your_lists));

                // The delete and cancel listeners both receive this dialog; the delete listener
                // also gets the holder and the queue item.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new RemoveFromListListener(favoritesHolder, mediaQueue, dialog, 1));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new CancelDialogListener(dialog, 14));

                // show() and setAttributes run twice, with the close button wired in between; the
                // second pass reapplies the same parameters to the already visible dialog.
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(dialog, 10));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                break;
            }

            case 11: { // EasyPlexMainPlayer dialog → settings
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                Dialog dialog = (Dialog) data;
                // Same as case 9, launched from the player activity.
                player.startActivity(new Intent(player, SettingsActivity.class));
                dialog.dismiss();
                break;
            }

            case 12: { // open settings and close the dialog
                EpisodeController.EpisodeControllerHolder controllerHolder = (EpisodeController.EpisodeControllerHolder) target;
                Dialog dialog = (Dialog) data;
                // Launches settings from the controller adapter's context; the dialog arrives as
                // data and is closed afterwards.
                controllerHolder.outer.context.startActivity(new Intent(controllerHolder.outer.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }

            case 13: { // SerieDetailsActivity review dialog
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                MediaItem3 mediaItem = (MediaItem3) data;
                // Without an access token, the review is refused with a toast and no dialog is
                // created.
                if (activity.tokenManager.getToken().getAccessToken() == null) {
                    Toast.makeText(activity, activity.getText(R.string.review_require_login),
                            Toast.LENGTH_SHORT).show();
                } else {

                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_review);
                    // Unlike the ad-unlock dialog, this one is cancelable, so the back button
                    // closes it.
                    dialog.setCancelable(true);
                    WindowManager.LayoutParams layoutParams = WindowUtils.newLayoutParams(0,
                            dialog.getWindow());
                    DialogLayoutHelper.copyAttributes(dialog, layoutParams);

                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    TextView movietitle = dialog.findViewById(R.id.movietitle);
                    TextView userRating = dialog.findViewById(R.id.userRating);
                    BubbleSeekBar storySeekbar = dialog.findViewById(R.id.storySeekbar);
                    BubbleSeekBar caractersSeekbar = dialog.findViewById(R.id.caractersSeekbar);
                    BubbleSeekBar mottionsdesginSeekbar = dialog.findViewById(R.id.mottionsdesginSeekbar);
                    BubbleSeekBar musicSeekbar = dialog.findViewById(R.id.musicSeekbar);
                    movietitle.setText(mediaItem.getTitle());
                    // The story bar gets StoryRatingListener, which also takes the activity, while
                    // the other three bars share ScoreLabelListener. Each listener receives the
                    // userRating label and all four bars, so moving any bar has every score
                    // available for the label.
                    storySeekbar.setOnProgressChangedListener(
                            new StoryRatingListener(activity,userRating,storySeekbar,caractersSeekbar,mottionsdesginSeekbar,musicSeekbar));
                    caractersSeekbar.setOnProgressChangedListener(
                            new ScoreLabelListener(userRating,storySeekbar,caractersSeekbar,mottionsdesginSeekbar,musicSeekbar));
                    mottionsdesginSeekbar.setOnProgressChangedListener(
                            new ScoreLabelListener(userRating,storySeekbar,caractersSeekbar,mottionsdesginSeekbar,musicSeekbar));
                    musicSeekbar.setOnProgressChangedListener(
                            new ScoreLabelListener(userRating,storySeekbar,caractersSeekbar,mottionsdesginSeekbar,musicSeekbar));
                    // The submit button is the view with id view_report, and ReviewSubmitListener
                    // gets the item, all four bars and the dialog.
                    Button submitRating = dialog.findViewById(R.id.view_report);
                    // This close listener is replaced below by a second setOnClickListener on the
                    // same view, because a view keeps only the last listener set.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseEpisodeListener(dialog, 15));

                    submitRating.setOnClickListener(
                            new ReviewSubmitListener(activity,mediaItem,storySeekbar,caractersSeekbar,mottionsdesginSeekbar,musicSeekbar,dialog));

                    // As in case 10, show() and setAttributes run twice, with the close button
                    // rewired in between.
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 11));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                }
                break;
            }

            case 14: { // SettingsActivity clear history confirmation
                SettingsActivity activity = (SettingsActivity) target;
                Dialog dialog = (Dialog) data;
                // History is deleted, a toast is shown and the dialog closes, in that order; the
                // toast appears as soon as deleteAllHistory returns.
                activity.mediaRepository.deleteAllHistory();
                Toast.makeText(activity, R.string.history_cleared, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
            }

            case 15: { // open streaming details
                ShowListAdapter.ShowViewHolder showHolder = (ShowListAdapter.ShowViewHolder) target;
                MediaItem3 show = (MediaItem3) data;
                // Opens the streaming details screen, putting the item under the same "movie" key
                // the other branches use.
                Intent showIntent = new Intent(showHolder.adapter.context, StreamingetailsActivity.class);
                showIntent.putExtra("movie", show);
                showHolder.adapter.context.startActivity(showIntent);
                break;
            }

            case 16: { // PhoneAuthActivity resend code
                PhoneAuthActivity activity = (PhoneAuthActivity) target;
                String phoneNumber = (String) data;
                // A non-null countDownTimer on the activity blocks resending and shows a wait
                // toast instead.
                if (activity.countDownTimer == null) {
                    PhoneAuthProvider.ForceResendingToken mResendToken = activity.resendToken;
                    // The request reuses the stored resend token so the provider treats it as a
                    // resend of the earlier verification, with a 60-second timeout, this activity
                    // as host and its callbacks.
                    PhoneAuthOptions.Builder builder =
                            new PhoneAuthOptions.Builder(activity.firebaseAuth)
                                    .setPhoneNumber(phoneNumber)
                                    .setTimeout(60L, TimeUnit.SECONDS)
                                    .setActivity(activity)
                                    .setCallbacks(activity.verificationCallbacks)
                                    .setForceResendingToken(mResendToken);
                    PhoneAuthProvider.verifyPhoneNumber(builder.build());
                } else {
                    Toast.makeText(activity, R.string.countdown_wait, Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 17: { // confirm removing an item from the watching history
                ContinueWatchingAdapter.ContinueWatchingHolder watchingHolder = (ContinueWatchingAdapter.ContinueWatchingHolder) target;
                EpisodeSection itemProgress = (EpisodeSection) data;
                Dialog dialog = new Dialog(watchingHolder.owner.context);
                WindowManager.LayoutParams layoutParams = WindowUtils.newLayoutParams(0,
                        android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogLayoutHelper.copyAttributes(dialog, layoutParams);

                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                TextView movietitle = dialog.findViewById(R.id.movietitle);
                TextView text_overview_label = dialog.findViewById(R.id.text_overview_label);

                // Types "1" and "anime" prefix the series name, so serieName "Dark" and title
                // "Episode 2" give "Dark : Episode 2", while other types show only the title. A
                // null type throws NullPointerException in the string switch.
                switch (itemProgress.type) {
                    case "1":
                    case "anime":
                        movietitle.setText(itemProgress.serieName + " : " + itemProgress.getTitle());
                        break;

                    default:
                        movietitle.setText(itemProgress.getTitle());
                        break;
                }

                // The message uses only the title, without the series prefix, and ends with the
                // history suffix rather than the lists suffix used in case 10.
                text_overview_label.setText(watchingHolder.owner.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + itemProgress.getTitle() + watchingHolder.owner.context.getString(R.string.from_history));

                // Delete and cancel listeners both receive this dialog; the delete listener also
                // gets the holder and the progress entry.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new DeleteProgressListener(watchingHolder, itemProgress, dialog, 4));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new CancelProgressListener(dialog, 13));

                // As in cases 10 and 13, show() and setAttributes run twice, with the close button
                // wired to DialogCloseListener between them.
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 12));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                break;
            }

            // Every kind not handled above, including negative values, is treated as a
            // funding-option click, and the holder, payment-source model and view are handed to
            // FundingOptionViewHolder.a.
            default: // funding option click in the PayPal checkout
                FundingOptionViewHolder.a((FundingOptionViewHolder) target,
                        (CardUiModel.PaymentSourceUiModel) data, v);
        }
    }
}
