/*
 * Serves as one click listener for many screens: the constructor stores a target, an input and a
 * caseId, and onClick casts target and input to the types that case expects, then acts. Most cases
 * either start a details, settings or browser screen through an Intent, or build a full-screen,
 * bottom-anchored dialog whose buttons get further listeners built from the same target and input.
 * Case 14, and any caseId outside 0 to 14, hand the click to static handlers of two
 * payment-library views. A caseId paired with the wrong target or input types fails with
 * ClassCastException at click time, not at construction.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import window.WindowUtils;
import dialogs.DialogLayoutHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.casts.CastDetailsActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.settings.SettingsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.paypal.pyplcheckout.billingagreements.view.customview.PayPalBillingAgreementsTermsFooterLink;
import com.paypal.pyplcheckout.billingagreements.viewmodel.BaTermsFooterState;
import com.stripe.android.view.AddPaymentMethodListAdapter;

import gd.LinkEntry;
import util.GridSpacingItemDecoration;
import util.PlaybackUtils;
import media.MediaItem3;
import app.ui.handlers.AnimeAdapter;
import app.ui.handlers.MovieNavigator;
import app.ui.handlers.DetailsRowList;
import adapters.CommentsAdapter;
import vc.SocialLinks;
import app.media.ListItemEntry;
import xe.CommentLiveObserver;
import links.LinkPresenter;
import ze.HistoryListAdapter;
import ze.MyListAdapter;
import ze.ListRemover;
import app.dialog.click.AdPaymentClickListener;
import app.ui.callbacks.DownloadHandler;
import app.streaming.TwoLinesAdapter;

import java.util.Objects;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed for the listener's lifetime.
     */
    public final int caseId;
    /**
     * The object acted on, such as an activity, adapter or view holder; its real type depends on
     * caseId.
     */
    public final Object target;
    /**
     * Data for the action, such as a media item, a dialog or a state object, also typed by caseId.
     */
    public final Object input;

    /**
     * Arguments come in a different order from the fields: target, input, then caseId.
     */
    public ActionClickListener4(Object target, Object input, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        // Each case is one listener variant, chosen by caseId.
        switch (this.caseId) {
            case 0: {
                // Report dialog: it shows the item's title and poster above a text field, and the
                // report button's listener gets the activity, the field, the title and the dialog.
                AnimeDetailsActivity activity = (AnimeDetailsActivity)this.target;
                MediaItem3 movie = (MediaItem3)this.input;
                int n = AnimeDetailsActivity.FLAG;
                // Throws NullPointerException here if target is null, before any dialog is built.
                Objects.requireNonNull(activity);
                String title = movie.getTitle();
                String poster = movie.getPosterPath();
                Dialog dialog = new Dialog(activity);
                // The no-title feature must be requested before setContentView, otherwise the
                // platform throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_report);
                dialog.setCancelable(false);
                // The params come from the dialog's window and are edited below; they reach the
                // window through the setAttributes call after show().
                WindowManager.LayoutParams lp = WindowUtils.prepareWindow(0, dialog.getWindow());
                DialogLayoutHelper.copyAttributes(dialog, lp);
                // The dialog fills the screen, anchored at the bottom.
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                EditText comment = dialog.findViewById(R.id.et_post);
                TextView movie_title = dialog.findViewById(R.id.movietitle);
                ImageView movie_poster_preview = dialog.findViewById(R.id.image_movie_poster);
                movie_title.setText(title);
                // The poster path is passed to PlaybackUtils.loadImage exactly as read from the
                // item.
                PlaybackUtils.loadImage(activity, movie_poster_preview, poster);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(dialog, 0));
                // The listener holds the EditText itself, not its text, so the typed text is read
                // only when the report button is pressed.
                dialog.findViewById(R.id.view_report).setOnClickListener(new DialogClickListener(activity, comment, title, dialog, 0));
                dialog.show();
                // Pushes the edited lp, with its full size and bottom gravity, into the window
                // once the dialog is shown.
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseSourceListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                return;
            }
            case 1: {
                CastDetailsActivity activity = (CastDetailsActivity)this.target;
                SocialLinks socialLinks = (SocialLinks)this.input;
                int n = CastDetailsActivity.FLAG;
                Objects.requireNonNull(activity);
                if (socialLinks.getFacebook() != null) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(android.support.v4.media.SharedHelpers.builder("https://www.facebook.com/").append(socialLinks.getFacebookUsername()).toString())));
                    return;
                }
                // Without a Facebook value, the user only gets a short toast and no screen opens.
                Toast.makeText(activity, "No Facebook Found", Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                MovieNavigator navigator = (MovieNavigator)this.target;
                MediaItem3 movie = (MediaItem3)this.input;
                Objects.requireNonNull(navigator);
                String string = movie.getType();
                // A switch on a null String would throw anyway; this makes the null case an
                // explicit NullPointerException before the switch.
                Objects.requireNonNull(string);
                // Matching is exact and case-sensitive: "anime", "movie" and "serie" each open
                // their details screen, while any other value, such as "Movie", does nothing.
                switch (string) {
                    case "anime": {
                        Intent intent = new Intent(navigator.context, AnimeDetailsActivity.class);
                        // Each branch puts the item under the same "movie" extra key, whichever
                        // screen it opens.
                        intent.putExtra("movie", movie);
                        navigator.context.startActivity(intent);
                        break;
                    }
                    case "movie": {
                        Intent movieIntent = new Intent(navigator.context, MovieDetailsActivity.class);
                        movieIntent.putExtra("movie", movie);
                        navigator.context.startActivity(movieIntent);
                        break;
                    }
                    case "serie": {
                        Intent serieIntent = new Intent(navigator.context, SerieDetailsActivity.class);
                        serieIntent.putExtra("movie", movie);
                        navigator.context.startActivity(serieIntent);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                return;
            }
            case 3: {
                DetailsRowList.MediaRow adapter = (DetailsRowList.MediaRow)this.target;
                ListItemEntry episode = (ListItemEntry)this.input;
                int n = DetailsRowList.MediaRow.FLAG;
                Objects.requireNonNull(adapter);
                // A null or empty URL falls back to an address held in a string resource, so this
                // case always starts a VIEW intent.
                if (!(episode.getUrl() == null || episode.getUrl().isEmpty())) {
                    adapter.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(episode.getUrl())));
                    return;
                }
                adapter.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(adapter.outer.context.getString(R.string.yobex))));
                return;
            }
            case 4: {
                DetailsRowList.MediaRow adapter = (DetailsRowList.MediaRow)this.target;
                Dialog dialog = (Dialog)this.input;
                // Opens settings from the adapter's context, then dismisses the dialog passed as
                // input.
                adapter.outer.context.startActivity(new Intent(adapter.outer.context, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
            case 5: {
                AnimeAdapter.AnimeHolder holder = (AnimeAdapter.AnimeHolder)this.target;
                MediaItem3 movie = (MediaItem3)this.input;
                int n = AnimeAdapter.AnimeHolder.FLAG;
                Objects.requireNonNull(holder);
                // Items from this anime adapter open the series details screen, not the anime
                // details screen used for type "anime" in case 2.
                Intent intent = new Intent(holder.outer.context, SerieDetailsActivity.class);
                intent.putExtra("movie", movie);
                holder.outer.context.startActivity(intent);
                return;
            }
            case 6: {
                MovieDetailsActivity activity = (MovieDetailsActivity)this.target;
                MediaItem3 movie = (MediaItem3)this.input;
                // A non-null auth id counts as signed in and gets the comments dialog; without it,
                // a custom login snackbar is shown instead.
                if (activity.authManager.getAuth().getId() != null) {
                    String movie_id = movie.getId();
                    // A fresh adapter replaces the activity's previous one each time the dialog
                    // opens.
                    activity.commentsAdapter = new CommentsAdapter();
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_comments);
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams params = WindowUtils.prepareWindow(0, dialog.getWindow());
                    DialogLayoutHelper.copyAttributes(dialog, params);
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    params.gravity = Gravity.BOTTOM;
                    RecyclerView commentRecyclerView = dialog.findViewById(R.id.rv_comments);
                    commentRecyclerView.setHasFixedSize(true);
                    commentRecyclerView.setNestedScrollingEnabled(false);
                    // Orientation 1 is RecyclerView.VERTICAL, and false keeps the list in normal,
                    // unreversed order.
                    commentRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    commentRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, PlaybackUtils.dpToPx(activity, 0)));
                    TextView commentslistTitle = dialog.findViewById(R.id.comment_total);
                    FloatingActionButton button = dialog.findViewById(R.id.add_comment_btn);
                    EditText comment = dialog.findViewById(R.id.comment_message);
                    LinearLayout noCommentLinLay = dialog.findViewById(R.id.no_comment_found);
                    activity.commentsAdapter.clickListener = new com.applovin.exoplayer2.a.CommentsReloadTask(activity, movie_id, 5);
                    // The movie id must be numeric: for example, "550" loads comments for 550,
                    // while a non-numeric id throws NumberFormatException before the dialog is
                    // shown.
                    activity.viewModel.loadComments(Integer.parseInt(movie_id));
                    // The observer is bound to the activity lifecycle; the previous dialog's one
                    // goes first, so only this dialog follows commentsLiveData.
                    activity.viewModel.commentsLiveData.removeObservers(activity);
                    // The observer receives this dialog's list, empty-state view, count title, add
                    // button, input field and the id, so updates to commentsLiveData land in this
                    // dialog.
                    activity.viewModel.commentsLiveData.observe(activity, new CommentLiveObserver(activity, commentRecyclerView, noCommentLinLay, commentslistTitle, button, comment, movie_id));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseOptionListener(dialog, 10));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    return;
                }
                // The text is empty because the inflated login view supplies the content.
                Snackbar snack = Snackbar.make(activity.binding.container, "", Snackbar.LENGTH_LONG);
                // The login view is inflated without a parent and is attached below as the first
                // child of the snackbar's layout.
                View customSnackView = activity.getLayoutInflater().inflate(R.layout.snackbar_login, null);
                // The background is transparent and the padding is zeroed, so only the inflated
                // view shows.
                snack.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout)snack.getView();
                snackbarLayout.setPadding(0, 0, 0, 0);
                // The login view's button gets a listener holding the activity and this snackbar.
                customSnackView.findViewById(R.id.tv_undo).setOnClickListener(new LoginSnackbarListener(activity, snack, 12));
                snackbarLayout.addView(customSnackView, 0);
                snack.show();
                return;
            }
            case 7: {
                LinkPresenter.LinkAdapter adapter = (LinkPresenter.LinkAdapter)this.target;
                LinkEntry link = (LinkEntry)this.input;
                // Opening the link is delegated to PlaybackUtils.openLink, which gets the
                // adapter's context, media and settings manager.
                PlaybackUtils.openLink(adapter.outer.context, link.getLink(), adapter.outer.media, adapter.outer.settingsManager, null, false);
                return;
            }
            case 8: {
                HistoryListAdapter.Holder holder = (HistoryListAdapter.Holder)this.target;
                MediaItem3 movie = (MediaItem3)this.input;
                int n = HistoryListAdapter.Holder.FLAG;
                Objects.requireNonNull(holder);
                // Confirmation dialog for removing an item from the watch history: delete gets the
                // holder, the item and the dialog, while cancel and close get only the dialog.
                Dialog dialog = new Dialog(holder.outer.context);
                // setUp receives the dialog and the removal layout, and its return value is passed
                // to prepareWindow where case 0 passes dialog.getWindow().
                WindowManager.LayoutParams lp = WindowUtils.prepareWindow(0, android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogLayoutHelper.copyAttributes(dialog, lp);
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView movie_title = dialog.findViewById(R.id.movietitle);
                TextView overview = dialog.findViewById(R.id.text_overview_label);
                movie_title.setText(movie.getTitle());
                // The text is the prompt, a space, the title, then the suffix with no separator;
                // for example, prompt "P", title "Up" and suffix "S" give "P UpS", so any space
                // before the suffix must come from the resource.
                overview.setText(holder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + movie.getTitle() + holder.outer.context.getString(R.string.from_history));
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new DeleteClickListener(holder, movie, dialog, 4));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new CancelClickListener(dialog, 13));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 5));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                return;
            }
            case 9: {
                ListRemover.Holder holder = (ListRemover.Holder)this.target;
                MediaItem3 movie = (MediaItem3)this.input;
                // Both conditions are needed for the first dialog: list mode 1 and a non-null auth
                // id. Any other mode, or no auth id, takes the second dialog, which differs only
                // in the listeners on delete, cancel and close.
                if (holder.outer.settingsManager.getSettings().getListMode() == 1 && holder.outer.authManager.getAuth().getId() != null) {
                    Dialog dialog = new Dialog(holder.outer.context);
                    WindowManager.LayoutParams lp = WindowUtils.prepareWindow(0, android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_remove_movie_from_history, false));
                    DialogLayoutHelper.copyAttributes(dialog, lp);
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    TextView movie_title = dialog.findViewById(R.id.movietitle);
                    TextView overview = dialog.findViewById(R.id.text_overview_label);
                    // This screen shows getName(), where the history and MyListAdapter dialogs show
                    // getTitle().
                    movie_title.setText(movie.getName());
                    overview.setText(holder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + movie.getName() + holder.outer.context.getString(R.string.from_your_lists));
                    dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new DeleteClickListener(holder, movie, dialog, 5));
                    dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new CancelClickListener(dialog, 14));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 6));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                    return;
                }
                Dialog dialog = new Dialog(holder.outer.context);
                WindowManager.LayoutParams lp = WindowUtils.prepareWindow(0, android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogLayoutHelper.copyAttributes(dialog, lp);
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView movie_title = dialog.findViewById(R.id.movietitle);
                TextView overview = dialog.findViewById(R.id.text_overview_label);
                movie_title.setText(movie.getName());
                overview.setText(holder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + movie.getName() + holder.outer.context.getString(R.string.from_your_lists));
                // In the second dialog, delete goes to AdPaymentClickListener instead of
                // DeleteClickListener.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdPaymentClickListener(holder, movie, dialog, 3));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new CloseDialogListener(dialog, 9));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseOptionListener(dialog, 12));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                return;
            }
            case 10: {
                MyListAdapter.Holder holder = (MyListAdapter.Holder)this.target;
                MediaItem3 movie = (MediaItem3)this.input;
                int n = MyListAdapter.Holder.FLAG;
                Objects.requireNonNull(holder);
                // Same removal dialog as the history case, but with the lists suffix and this
                // adapter's delete listener variant.
                Dialog dialog = new Dialog(holder.outer.context);
                WindowManager.LayoutParams lp = WindowUtils.prepareWindow(0, android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogLayoutHelper.copyAttributes(dialog, lp);
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView movie_title = dialog.findViewById(R.id.movietitle);
                TextView overview = dialog.findViewById(R.id.text_overview_label);
                movie_title.setText(movie.getTitle());
                overview.setText(holder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + movie.getTitle() + holder.outer.context.getString(R.string.from_your_lists));
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new DeleteClickListener(holder, movie, dialog, 6));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new CancelClickListener(dialog, 15));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 7));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                return;
            }
            case 11: {
                DownloadHandler.DownloadHost host = (DownloadHandler.DownloadHost)this.target;
                Dialog dialog = (Dialog)this.input;
                // Same as case 4, but uses the download host's context to open settings.
                host.outer.context.startActivity(new Intent(host.outer.context, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
            case 12: {
                SettingsActivity activity = (SettingsActivity)this.target;
                Dialog final_notification = (Dialog)this.input;
                // Clears the list through the repository, confirms with a toast, then closes the
                // confirmation dialog passed as input.
                activity.repository.clearMyList();
                Toast.makeText(activity, "My List has been cleared !", Toast.LENGTH_SHORT).show();
                final_notification.dismiss();
                return;
            }
            case 13: {
                TwoLinesAdapter.TwoLinesViewHolder holder = (TwoLinesAdapter.TwoLinesViewHolder)this.target;
                MediaItem3 movie = (MediaItem3)this.input;
                int n = TwoLinesAdapter.TwoLinesViewHolder.FLAG;
                Objects.requireNonNull(holder);
                // Streaming items open StreamingetailsActivity, with the item under the same
                // "movie" key the other details cases use.
                Intent movie_details_intent = new Intent(holder.outer.context, StreamingetailsActivity.class);
                movie_details_intent.putExtra("movie", movie);
                holder.outer.context.startActivity(movie_details_intent);
                return;
            }
            case 14: {
                // Hands the view and the footer state to the billing-agreements footer link's
                // static click handler.
                PayPalBillingAgreementsTermsFooterLink.b((PayPalBillingAgreementsTermsFooterLink)this.target, (BaTermsFooterState)this.input, view);
                return;
            }
        }
        // Reached by any caseId outside 0 to 14: the click goes to the add-payment-method list
        // adapter's static handler, together with the row's view holder.
        AddPaymentMethodListAdapter.a((AddPaymentMethodListAdapter)this.target, (RecyclerView.ViewHolder)this.input, view);
    }
}
