/*
 * Bundles many unrelated single-method callbacks into one class. Each interface method casts the
 * stored target to the type it needs and forwards to it, covering UI, playback, downloads,
 * payments and ads. The methods shared by several roles (run, a(), onNavigationItemSelected and
 * accept) branch on caseId, so one class plays different roles depending on the number it was
 * built with. The other methods ignore caseId. No state exists beyond the two final fields, so
 * caseId and the target's runtime type must agree, or a cast throws ClassCastException.
 */
package com.applovin.exoplayer2.h;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.applovin.exoplayer2.a.h0_2;
import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.my.target.a6;
import com.my.target.b0_2;
import com.my.target.common.MyTargetActivity;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.r9_2;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.settings.SettingsActivity;
import com.pandaflix.ui.viewmodels.AnimeViewModel;
import com.paypal.pyplcheckout.common.instrumentation.PEnums;
import com.paypal.pyplcheckout.home.view.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

import java.util.Objects;

import functions.Action;
import battery.BatteryPromptFragment;
import browse.BrowseFragment;
import callbacks.ResultCallback;
import app.ui.click.CancelProgressListener;
import app.ui.click.CloseEpisodeListener;
import app.ui.click.CloseOptionListener;
import app.ui.click.CloseSourceListener;
import app.ui.click.DismissClickListener;
import controls.ControlsState;
import disposables.DisposableBag;
import downloads.DownloadsCallback;
import downloads.DownloadsFilter;
import downloads.DownloadsFragment;
import downloads.DownloadsViewModel;
import io.reactivex.exceptions.Exceptions;
import dialogs.BaseAlertDialog;
import consumers.ValueConsumer;
import functions.Predicate;
import images.ImageLoader;
import dialogs.DialogLayoutHelper;
import lists.ItemsAdapter;
import nodes.Node;
import nodes.TextNodes;
import observers.CallbackObserver;
import operators.MappingObserver;
import operators.ObserveOn;
import app.plans2.CodeRequestListener;
import plans.LinkClickListener;
import app.plans2.NavClickListener;
import app.plans2.PlansFragment;
import plans.SuggestionClickListener;
import queue.QueueState;
import reactive.DataStream;
import io.reactivex.Scheduler;
import app.search.SearchResponse;
import app.ui.handlers.MovieReviewsAdapter;
import reviews.ReviewsListFragment;
import schedulers.UiScheduler;
import scope.Scope;
import scope.ScopeCallback;
import search.SearchFragment;
import stats.ChecksumCalculator;
import stats.ChecksumCalculation;
import storage.DownloadItem;
import entities.DownloadTask;
import app.streaming.StreamingFragment;
import tabs.CategoriesFragment;
import tasks.PendingTask;
import threads.ThreadSchedulers;
import traversal.NodeVisitor;
import window.WindowUtils;

/**
 * Implements every listener interface at once, so one constructor call yields any of them; the
 * interface used depends on where the caller hands the instance.
 */
public final class l0_2 implements s.a_2, FeatureManager.Callback, com.applovin.exoplayer2.e.a_2.d_2, RequirementsWatcher.Listener, ProgressiveMediaExtractor.Factory, b0_2.e_2.a_2, com.my.target.l_2.b_2, r9_2.d_2, NavigationBarView.OnItemSelectedListener, Action, ResultCallback, NavigationView.OnNavigationItemSelectedListener, ValueConsumer, TabLayoutMediator.TabConfigurationStrategy, QueueState.Listener, Predicate, DialogMaker.NegativeClickListener, androidx.activity.result.ActivityResultHandler, ScopeCallback, NodeVisitor {
    // selects which callback body runs
    public final int caseId;
    // the object the selected callback acts on
    public final Object target;

    /**
     * The target is stored without checks; the caller must pass an object whose type matches what
     * the selected type value casts target to.
     */
    public l0_2(Object target, int type) {
        this.caseId = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Cases 14 and 15 reach the owning adapter or fragment through the holder's outer field.
        // Every other caseId treats target as the player. All three remove the owner's pendingTask
        // from its taskRunner.
        switch (this.caseId) {
            case 14: {
                MovieReviewsAdapter movieReviewsFragment = ((MovieReviewsAdapter.MovieReviewsHolder) this.target).outer;
                movieReviewsFragment.taskRunner.remove(movieReviewsFragment.pendingTask);
                return;
            }
            case 15: {
                ReviewsListFragment reviewsListFragment = ((ReviewsListFragment.ReviewsHolder) this.target).outer;
                reviewsListFragment.taskRunner.remove(reviewsListFragment.pendingTask);
                return;
            }
            // Any caseId other than 14 or 15 lands here, so a mismatched caseId ends in a
            // ClassCastException rather than doing nothing.
            default: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.target;
                ControlsState controls = player.controls;
                PendingTask pendingTask = player.pendingTask;
                // The player holds the task, but the runner belongs to its controls state, so both
                // are read before removing.
                controls.taskRunner.remove(pendingTask);
                return;
            }
        }
    }

    /**
     * Forwards the Google Pay result straight to the flow controller; result must be a
     * GooglePayPaymentMethodLauncher.Result or the cast fails.
     */
    @Override
    public final void b(Object result) {
        ((DefaultFlowController) this.target).onGooglePayResult$paymentsheet_release((GooglePayPaymentMethodLauncher.Result) result);
    }

    @Override
    public final void a() {
        // caseId 5 calls the static b0_2.g with the target; every other caseId finishes the target
        // activity.
        switch (this.caseId) {
            case 5:
                b0_2.g((b0_2) this.target);
                return;
            default:
                ((MyTargetActivity) this.target).finish();
                return;
        }
    }

    @Override
    public final void c(Scope scope) {
        io.sentry.android.core.internal.gestures.c_2 listener = (io.sentry.android.core.internal.gestures.c_2) this.target;
        // Fails with NullPointerException before taking the scope lock if target is null.
        Objects.requireNonNull(listener);
        // The check and the clear happen under scope.lock, so current cannot change between them.
        // It is cleared only if it is still the listener's g, compared by identity, so a newer
        // value is left in place.
        synchronized (scope.lock) {
            if (scope.current == listener.g) {
                scope.clearCurrent();
            }
        }
    }

    @Override
    public final s createProgressiveMediaExtractor() {
        return u_2.a_2.b((com.applovin.exoplayer2.e.l_2) this.target);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // playerId is not consulted; each call wraps the stored ExtractorsFactory in a new
        // adapter.
        return new com.google.android.exoplayer2.source.BundledExtractorsAdapter((ExtractorsFactory) this.target);
    }

    /**
     * This visit callback does nothing; text is gathered only in e.
     */
    @Override
    public final void d(Node node, int depth) {
    }

    @Override
    public final void e(Node node, int depth) {
        // Appends the node's text to the shared StringBuilder target, so a traversal builds up
        // text across every node visited.
        TextNodes.appendText(node, (StringBuilder) this.target);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        CategoriesFragment fragment = (CategoriesFragment) this.target;
        Objects.requireNonNull(fragment);
        // Fixed labels: 0 is movies, 1 is series and 3 is streaming. Position 2 depends on
        // settings, and any position above 3 is left unlabelled.
        if (position == 0) {
            tab.setText(fragment.getResources().getString(R.string.movies));
        } else if (position == 1) {
            tab.setText(fragment.getResources().getString(R.string.series));
        } else if (position != 2) {
            if (position == 3) {
                tab.setText(fragment.getResources().getString(R.string.streaming));
            }
        } else if (fragment.settingsManager.getSettings().getAnime().intValue() == 1) {
            // For position 2, anime wins when both anime and streaming are 1. getAnime() is
            // unboxed here, so a null setting throws NullPointerException.
            tab.setText(fragment.getResources().getString(R.string.animes));
        } else if (fragment.settingsManager.getSettings().getStreaming() == 1) {
            // Reached only when anime is not 1. If streaming is not 1 either, tab 2 keeps whatever
            // text it already had.
            tab.setText(fragment.getResources().getString(R.string.streaming));
        }
    }

    /**
     * Redraws the whole list on every queue change, without per-item updates.
     */
    public final void onQueueChanged() {
        ((ItemsAdapter) this.target).notifyDataSetChanged();
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // Forwards the string target with the completion flag.
        FacebookException.a((String) this.target, enabled);
    }

    @Override
    public final void onNegativeClick(DialogMaker dialogMaker) {
        // Forwards the transition name target together with the dialog whose negative button was
        // clicked.
        PayPalContinueButton.f((PEnums.TransitionName) this.target, dialogMaker);
    }

    /**
     * The requirements int passed in is ignored; the requirements are re-read from the watcher and
     * handed to the download manager.
     */
    @Override
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int requirements) {
        ((DownloadManager) this.target).setRequirements(requirementsWatcher.getRequirements());
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // The seek target is a sample number taken from the stream metadata, not the time itself.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }

    @Override
    public final boolean test(Object value) {
        DownloadsFilter filter = (DownloadsFilter) this.target;
        DownloadItem item = (DownloadItem) value;
        // A null or empty query accepts every item without looking at it.
        boolean isEmpty = TextUtils.isEmpty(filter.query);
        boolean matches = true;
        if (isEmpty) {
            return true;
        }
        // Only the query is trimmed; titles are just lower-cased. For example, " Matrix " becomes
        // "matrix" and matches the title "The Matrix Reloaded".
        String query = filter.query.toLowerCase().trim();
        DownloadTask downloadTask = item.task;
        String title = downloadTask.title;
        String originalName = downloadTask.originalName;
        // title must be non-null. A null originalName counts as no match, so only the title can
        // make the item pass.
        if (!title.toLowerCase().contains(query) && (originalName == null || !originalName.toLowerCase().contains(query))) {
            matches = false;
        }
        return matches;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        PlansFragment plansFragment;
        // caseId 8 drives the activity's bottom navigation; any other caseId handles the plans
        // fragment's drawer menu.
        switch (this.caseId) {
            case 8:
                BaseActivity baseActivity = (BaseActivity) this.target;
                Objects.requireNonNull(baseActivity);
                // Each item swaps in a new fragment tagged with its simple class name. Any id not
                // listed opens PlansFragment. Every branch reports the selection as handled.
                switch (menuItem.getItemId()) {
                    case R.id.navigation_browse:
                        baseActivity.replaceFragment(new BrowseFragment(), BrowseFragment.class.getSimpleName());
                        return true;
                    case R.id.navigation_download:
                        baseActivity.replaceFragment(new DownloadsFragment(), DownloadsFragment.class.getSimpleName());
                        return true;
                    case R.id.navigation_live:
                        baseActivity.replaceFragment(new StreamingFragment(), StreamingFragment.class.getSimpleName());
                        return true;
                    case R.id.navigation_search:
                        baseActivity.replaceFragment(new SearchFragment(), SearchFragment.class.getSimpleName());
                        return true;
                    default:
                        baseActivity.replaceFragment(new PlansFragment(), PlansFragment.class.getSimpleName());
                        return true;
                }
            default:
                plansFragment = (PlansFragment) this.target;
                Objects.requireNonNull(plansFragment);
                // Each drawer item opens a dialog or the settings screen. An unknown id opens
                // nothing, but still falls through to closing the drawer and returning true.
                int itemId = menuItem.getItemId();
                if (itemId == R.id.nav_aboutus) {
                    Dialog dialog = new Dialog(plansFragment.requireActivity());
                    android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_about, true).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.logo_aboutus);
                    TextView textView = (TextView) dialog.findViewById(R.id.app_version);
                    // The version shown comes from settings when it is non-empty; otherwise the
                    // installed package's versionName is read.
                    if (plansFragment.settingsManager.getSettings().getAppVersion() == null || plansFragment.settingsManager.getSettings().getAppVersion().isEmpty()) {
                        String versionName = null;
                        Context context = plansFragment.requireActivity();
                        try {
                            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            // the version name stays null
                        }
                        // If the package lookup failed, the text ends in "null", because string
                        // concatenation renders a null reference that way.
                        textView.setText(plansFragment.getString(R.string.app_versions) + versionName);
                    } else {
                        textView.setText(plansFragment.getString(R.string.app_versions) + plansFragment.settingsManager.getSettings().getAppVersion());
                    }
                    ImageLoader.loadLogo(plansFragment.requireActivity(), imageView);
                    // The params start from the dialog window's own attributes; both sizes wrap
                    // the content.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    DialogLayoutHelper.copyAttributes(dialog, layoutParams);
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.findViewById(R.id.bt_getcode).setOnClickListener(new NavClickListener(plansFragment, 2));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseEpisodeListener(dialog, 2));
                    dialog.findViewById(R.id.app_url).setOnClickListener(new LinkClickListener(plansFragment, 2));
                    dialog.show();
                    // The size is applied after show(), as the other dialogs in this method do.
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (itemId == R.id.nav_suggestions) {
                    // With suggestAuth set to 1, only a user with a non-null id gets the form, and
                    // everyone else gets a warning. With any other value, the form opens without a
                    // login check.
                    if (plansFragment.settingsManager.getSettings().getSuggestAuth() == 1) {
                        if (plansFragment.authManager.getUserInfo().getId() != null) {
                            Dialog suggestDialog = new Dialog(plansFragment.requireActivity());
                            WindowManager.LayoutParams suggestParams = WindowUtils.withBackground(0, android.support.v4.media.DialogSetupHelpers.setUp(suggestDialog, 1, R.layout.dialog_suggest, false));
                            DialogLayoutHelper.copyAttributes(suggestDialog, suggestParams);
                            // The form sits at the bottom and fills the screen.
                            suggestParams.gravity = Gravity.BOTTOM;
                            suggestParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                            suggestParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                            // The view returned here is cast to EditText and handed to the submit
                            // listener together with the dialog.
                            EditText suggestion = (EditText) android.support.v4.media.DialogIntentHelpers.showAndFind(suggestDialog, suggestParams, R.id.et_post);
                            suggestDialog.findViewById(R.id.view_report).setOnClickListener(new CodeRequestListener(plansFragment, suggestion, suggestDialog, 0));
                            android.support.v4.media.SharedHelpers.closeOnClickAndShow(suggestDialog, 5, suggestDialog.findViewById(R.id.bt_close), suggestParams);
                        } else {
                            FragmentActivity activity = plansFragment.requireActivity();
                            Dialog warningDialog = new Dialog(activity);
                            warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            warningDialog.setContentView(R.layout.dialog_suggest_warning);
                            // setCancelable(false) stops back-press and outside taps from
                            // cancelling, leaving closing to the two buttons' listeners.
                            warningDialog.setCancelable(false);
                            WindowManager.LayoutParams warningParams = WindowUtils.withBackground(0, warningDialog.getWindow());
                            DialogLayoutHelper.copyAttributes(warningDialog, warningParams);
                            warningParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            warningParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            warningDialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissClickListener(warningDialog, 18));
                            warningDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseEpisodeListener(warningDialog, 18));
                            warningDialog.show();
                            warningDialog.getWindow().setAttributes(warningParams);
                        }
                    } else {
                        // Same layout and sizing as the logged-in form, but submission goes
                        // through SuggestionClickListener instead of CodeRequestListener.
                        Dialog suggestDialog = new Dialog(plansFragment.requireActivity());
                        WindowManager.LayoutParams suggestParams = WindowUtils.withBackground(0, android.support.v4.media.DialogSetupHelpers.setUp(suggestDialog, 1, R.layout.dialog_suggest, false));
                        DialogLayoutHelper.copyAttributes(suggestDialog, suggestParams);
                        suggestParams.gravity = Gravity.BOTTOM;
                        suggestParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        suggestParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        EditText suggestion = (EditText) android.support.v4.media.DialogIntentHelpers.showAndFind(suggestDialog, suggestParams, R.id.et_post);
                        suggestDialog.findViewById(R.id.view_report).setOnClickListener(new SuggestionClickListener(plansFragment, suggestion, suggestDialog, 0));
                        suggestDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseOptionListener(suggestDialog, 1));
                        suggestDialog.show();
                        suggestDialog.getWindow().setAttributes(suggestParams);
                    }
                } else if (itemId == R.id.nav_privacy) {
                    Dialog privacyDialog = new Dialog(plansFragment.requireActivity());
                    privacyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    privacyDialog.setContentView(R.layout.dialog_gdpr_basic);
                    // Unlike the warning, this dialog can also be cancelled by back-press or an
                    // outside tap. It spans the full width and fits the policy text's height.
                    privacyDialog.setCancelable(true);
                    WindowManager.LayoutParams privacyParams = new WindowManager.LayoutParams();
                    DialogLayoutHelper.copyAttributes(privacyDialog, privacyParams);
                    privacyParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    privacyParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    ((TextView) privacyDialog.findViewById(R.id.tv_content)).setText(plansFragment.settingsManager.getSettings().getPrivacyPolicy());
                    privacyDialog.findViewById(R.id.bt_accept).setOnClickListener(new CloseSourceListener(privacyDialog, 4));
                    privacyDialog.findViewById(R.id.bt_decline).setOnClickListener(new CancelProgressListener(privacyDialog, 3));
                    privacyDialog.show();
                    privacyDialog.getWindow().setAttributes(privacyParams);
                } else if (itemId == R.id.nav_settings) {
                    // Settings opens as a separate activity rather than a dialog.
                    plansFragment.requireActivity().startActivity(new Intent(plansFragment.requireActivity(), SettingsActivity.class));
                }
                // Runs after every drawer branch, including unknown ids, so the drawer closes
                // whatever was chosen.
                plansFragment.binding.drawerLayout.closeDrawers();
                return true;
        }
    }

    @Override
    public final void a(com.my.target.o_2 ad, String text) {
        // The ad is cast to a6 before forwarding, so any other o_2 subtype fails the cast.
        NativeBannerAd.a((NativeBannerAd) this.target, (a6) ad, text);
    }

    @Override
    public final void accept(Object value) {
        // caseId 9 stores a checksum, 10 subscribes to the downloads list, 12 handles
        // battery-dialog events and 19 shows search results. Any other caseId treats value as an
        // error for the anime view model.
        switch (this.caseId) {
            case 9: {
                ChecksumCalculator calculator = (ChecksumCalculator) this.target;
                String text = (String) value;
                ChecksumCalculation state = calculator.state;
                // The value is written and its change announced before the status moves to
                // CALCULATED.
                state.value = text;
                state.notifyPropertyChanged(11);
                calculator.state.setStatus(ChecksumCalculation.Status.CALCULATED);
                return;
            }
            case 10: {
                DownloadsViewModel viewModel = (DownloadsViewModel) this.target;
                Boolean enabled = (Boolean) value;
                DisposableBag disposables = viewModel.disposables;
                // Path: the download list is observed on the background scheduler, mapped by h0_2,
                // delivered on the UI scheduler, then passed to the callback. Errors go to
                // DownloadErrorLogger.
                DataStream stream = viewModel.repository.source.daoProvider.get().observeDownloads().runOn(ThreadSchedulers.background);
                h0_2 mapper = new h0_2(viewModel, 12);
                Scheduler scheduler = UiScheduler.get();
                DownloadsCallback callback = viewModel.callback;
                // A missing callback fails here, before anything subscribes, rather than on the
                // first emission.
                Objects.requireNonNull(callback);
                com.applovin.exoplayer2.a.o_2 onNext = new com.applovin.exoplayer2.a.o_2(callback, 13);
                com.applovin.exoplayer2.DownloadErrorLogger onError = com.applovin.exoplayer2.DownloadErrorLogger.INSTANCE;
                CallbackObserver observer = new CallbackObserver<>(onNext, onError);
                Objects.requireNonNull(observer, "observer is null");
                // A NullPointerException passes through unchanged. Any other throwable first goes
                // to Exceptions.throwIfFatal and, if that returns, becomes the cause of a new
                // NullPointerException.
                try {
                    ObserveOn.Downstream downstream = new ObserveOn.Downstream<>(observer, scheduler);
                    Objects.requireNonNull(downstream, "observer is null");
                    try {
                        // The mapper sits upstream of the ObserveOn stage, so mapping happens
                        // before the hop to the UI scheduler.
                        stream.subscribeActual(new MappingObserver<>(downstream, mapper));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        NullPointerException failure = new NullPointerException("subscribeActual failed");
                        failure.initCause(e);
                        throw failure;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                    failure.initCause(e);
                    throw failure;
                }
                // The observer joins the view model's disposables only after subscribing returned
                // normally. Each call adds one more subscription.
                disposables.add(observer);
                return;
            }
            case 12: {
                BatteryPromptFragment fragment = (BatteryPromptFragment) this.target;
                BaseAlertDialog.Event result = (BaseAlertDialog.Event) value;
                Objects.requireNonNull(fragment);
                String tag = result.dialogTag;
                // Only the negative button of the dialog tagged custom_battery_dialog triggers the
                // decline. A null tag, other tags and other event types are ignored.
                if (tag != null && tag.equals("custom_battery_dialog") && result.type == BaseAlertDialog.EventType.NEGATIVE_BUTTON_CLICKED) {
                    fragment.onBatteryDialogDeclined();
                }
                return;
            }
            case 19: {
                SearchFragment changeProfileView = (SearchFragment) this.target;
                SearchResponse searchResponse = (SearchResponse) value;
                // The container is shown in both outcomes, and the progress bar is hidden in both.
                changeProfileView.binding.searchContainer.setVisibility(View.VISIBLE);
                // A null or empty list hides the list, suggestions, history and header and shows
                // the no-results view. This branch leaves resultsLayout as it was.
                if (searchResponse.getResults() == null || searchResponse.getResults().isEmpty()) {
                    changeProfileView.binding.progressBar.setVisibility(View.GONE);
                    changeProfileView.binding.resultsList.setVisibility(View.GONE);
                    changeProfileView.binding.suggestionsView.setVisibility(View.GONE);
                    changeProfileView.binding.historyView.setVisibility(View.GONE);
                    changeProfileView.binding.resultsHeader.setVisibility(View.GONE);
                    changeProfileView.binding.noResults.setVisibility(View.VISIBLE);
                    return;
                }
                TextView textView = changeProfileView.binding.resultsTitle;
                // The title carries the count; three results give the search_results text followed
                // by " - 3".
                textView.setText(changeProfileView.getString(R.string.search_results) + " - " + searchResponse.getResults().size());
                // The list is stored on the fragment, then the adapter receives the same list
                // along with the fragment's managers.
                changeProfileView.results = searchResponse.getResults();
                changeProfileView.binding.progressBar.setVisibility(View.GONE);
                changeProfileView.binding.resultsList.setVisibility(View.VISIBLE);
                changeProfileView.binding.suggestionsView.setVisibility(View.GONE);
                changeProfileView.binding.historyView.setVisibility(View.GONE);
                changeProfileView.binding.resultsHeader.setVisibility(View.VISIBLE);
                changeProfileView.binding.resultsLayout.setVisibility(View.VISIBLE);
                changeProfileView.searchAdapter.setItems(searchResponse.getResults(), changeProfileView.requireActivity(), changeProfileView.mediaRepository, changeProfileView.settingsManager, changeProfileView.authManager, changeProfileView.tokenManager, changeProfileView.menuHandler);
                changeProfileView.binding.noResults.setVisibility(View.GONE);
                return;
            }
            default:
                // value must be a Throwable; it is handed to handleError together with the view
                // model.
                AnimeViewModel.handleError((AnimeViewModel) this.target, (Throwable) value);
                return;
        }
    }

}
