package com.applovin.exoplayer2.h;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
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
import app.ui.handlers.MovieReviewsFragment;
import reviews.ReviewsListFragment;
import schedulers.UiScheduler;
import scope.Scope;
import scope.ScopeCallback;
import search.ChangeProfileView;
import stats.StatsCalculator;
import stats.StatsState;
import storage.DownloadItem;
import entities.DownloadTask;
import app.streaming.StreamingFragment;
import tabs.CategoriesFragment;
import tasks.PendingTask;
import threads.ThreadSchedulers;
import util.Tools;
import traversal.NodeVisitor;
import window.WindowUtils;

/**
 * Implements many single-method callback interfaces with one class. Where several uses share a
 * method name, c picks the body, and d is cast to the type that body expects. A c and d that do
 * not match fail with ClassCastException when the callback fires.
 */
public final class l0_2 implements s.a_2, FeatureManager.Callback, com.applovin.exoplayer2.e.a_2.d_2, RequirementsWatcher.Listener, ProgressiveMediaExtractor.Factory, b0_2.e_2.a_2, com.my.target.l_2.b_2, r9_2.d_2, NavigationBarView.OnItemSelectedListener, Action, ResultCallback, NavigationView.OnNavigationItemSelectedListener, ValueConsumer, TabLayoutMediator.TabConfigurationStrategy, QueueState.Listener, Predicate, DialogMaker.NegativeClickListener, androidx.activity.result.ActivityResultHandler, ScopeCallback, NodeVisitor {
    // selects which callback body runs
    public final int c;
    // the object the selected callback acts on
    public final Object d;

    /**
     * The target is stored without checks; the caller must pass an object whose type matches what
     * the selected type value casts d to.
     */
    public l0_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

    @Override
    public final void run() {
        // Types 14 and 15 remove the outer fragment's pending task through a view holder; every
        // other value falls to the player branch.
        switch (this.c) {
            case 14: {
                MovieReviewsFragment movieReviewsFragment = ((MovieReviewsFragment.MovieReviewsHolder) this.d).this$0;
                movieReviewsFragment.taskRunner.remove(movieReviewsFragment.pendingTask);
                return;
            }
            case 15: {
                ReviewsListFragment reviewsListFragment = ((ReviewsListFragment.ReviewsHolder) this.d).this$0;
                reviewsListFragment.taskRunner.remove(reviewsListFragment.pendingTask);
                return;
            }
            // This branch takes every type except 14 and 15, so any new type that arrives here
            // needs its own case above it.
            default: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.d;
                ControlsState controls = player.controls;
                PendingTask pendingTask = player.pendingTask;
                controls.taskRunner.remove(pendingTask);
                return;
            }
        }
    }

    /**
     * The cast assumes the launcher always delivers a GooglePayPaymentMethodLauncher.Result.
     */
    @Override
    public final void b(Object result) {
        ((DefaultFlowController) this.d).onGooglePayResult$paymentsheet_release((GooglePayPaymentMethodLauncher.Result) result);
    }

    @Override
    public final void a() {
        // Type 5 goes to b0_2.g; every other type finishes the activity held in d.
        switch (this.c) {
            case 5:
                b0_2.g((b0_2) this.d);
                return;
            default:
                ((MyTargetActivity) this.d).finish();
                return;
        }
    }

    @Override
    public final void c(Scope scope) {
        // requireNonNull fails before the lock is taken if d is null.
        io.sentry.android.core.internal.gestures.c_2 listener = (io.sentry.android.core.internal.gestures.c_2) this.d;
        Objects.requireNonNull(listener);
        // The comparison and the clear share the scope lock, so no other thread can swap the
        // current value between them. The comparison is by identity, so an equal but distinct
        // object is left in place.
        synchronized (scope.lock) {
            if (scope.current == listener.g) {
                scope.clearCurrent();
            }
        }
    }

    @Override
    public final s createProgressiveMediaExtractor() {
        return u_2.a_2.b((com.applovin.exoplayer2.e.l_2) this.d);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new com.google.android.exoplayer2.source.BundledExtractorsAdapter((ExtractorsFactory) this.d);
    }

    /**
     * This visit callback does nothing; text is collected only in e.
     */
    @Override
    public final void d(Node node, int depth) {
    }

    @Override
    public final void e(Node node, int depth) {
        // Appends into the builder held in d. The builder keeps growing across calls and visits,
        // so reusing one instance carries earlier text forward.
        TextNodes.appendText(node, (StringBuilder) this.d);
    }

    /**
     * Position 0 shows movies, 1 series and 3 streaming. Position 2 shows animes when the anime
     * setting is 1, otherwise streaming when the streaming setting is 1, otherwise no title.
     * Positions above 3 get no text.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        CategoriesFragment fragment = (CategoriesFragment) this.d;
        int flags = CategoriesFragment.flags;
        Objects.requireNonNull(fragment);
        if (position == 0) {
            tab.setText(fragment.getResources().getString(R.string.movies));
        } else if (position == 1) {
            tab.setText(fragment.getResources().getString(R.string.series));
        } else if (position != 2) {
            if (position == 3) {
                tab.setText(fragment.getResources().getString(R.string.streaming));
            }
        } else if (fragment.settingsManager.getSettings().getAnime().intValue() == 1) {
            tab.setText(fragment.getResources().getString(R.string.animes));
        } else if (fragment.settingsManager.getSettings().getStreaming() == 1) {
            tab.setText(fragment.getResources().getString(R.string.streaming));
        }
    }

    public final void g() {
        ((ItemsAdapter) this.d).notifyDataSetChanged();
    }

    @Override
    public final void onCompleted(boolean enabled) {
        FacebookException.a((String) this.d, enabled);
    }

    @Override
    public final void onNegativeClick(DialogMaker dialogMaker) {
        PayPalContinueButton.f((PEnums.TransitionName) this.d, dialogMaker);
    }

    @Override
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int requirements) {
        ((DownloadManager) this.d).setRequirements(requirementsWatcher.getRequirements());
    }

    /**
     * BinarySearchSeeker then searches in FLAC sample numbers rather than microseconds.
     */
    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) this.d).getSampleNumber(timeUs);
    }

    /**
     * A null or empty query matches every item. Otherwise both sides are lower-cased and matched
     * by substring. For example, the query " Dune " becomes "dune" and matches the title "Dune:
     * Part Two".
     */
    @Override
    public final boolean test(Object value) {
        DownloadsFilter filter = (DownloadsFilter) this.d;
        DownloadItem item = (DownloadItem) value;
        boolean isEmpty = TextUtils.isEmpty(filter.query);
        boolean matches = true;
        if (isEmpty) {
            return true;
        }
        // The trim runs after the emptiness check. A query of only spaces becomes "", and every
        // title contains "", so it also matches everything.
        String query = filter.query.toLowerCase().trim();
        DownloadTask downloadTask = item.task;
        String title = downloadTask.title;
        String originalName = downloadTask.originalName;
        // originalName may be null and is then only skipped; a match on either field keeps the
        // item.
        if (!title.toLowerCase().contains(query) && (originalName == null || !originalName.toLowerCase().contains(query))) {
            matches = false;
        }
        return matches;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        PlansFragment plansFragment;
        // Type 8 handles the bottom navigation of BaseActivity; every other type handles the
        // drawer menu of PlansFragment.
        switch (this.c) {
            case 8:
                BaseActivity baseActivity = (BaseActivity) this.d;
                int activityFlags = BaseActivity.flags;
                Objects.requireNonNull(baseActivity);
                // Each item installs a fresh fragment tagged with its class's simple name. An
                // unrecognised item id opens PlansFragment.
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
                        baseActivity.replaceFragment(new ChangeProfileView(), ChangeProfileView.class.getSimpleName());
                        return true;
                    default:
                        baseActivity.replaceFragment(new PlansFragment(), PlansFragment.class.getSimpleName());
                        return true;
                }
            default:
                plansFragment = (PlansFragment) this.d;
                int fragmentFlags = PlansFragment.flags;
                Objects.requireNonNull(plansFragment);
                int itemId = menuItem.getItemId();
                if (itemId == R.id.nav_aboutus) {
                    Dialog dialog = new Dialog(plansFragment.requireActivity());
                    android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_about, true).setBackgroundDrawable(new ColorDrawable(0));
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.logo_aboutus);
                    TextView textView = (TextView) dialog.findViewById(R.id.app_version);
                    // With no configured version, the installed package's versionName is shown
                    // instead. If the package lookup fails, the label is followed by the text
                    // "null", because string concatenation renders a null reference that way.
                    if (plansFragment.settingsManager.getSettings().getAppVersion() == null || plansFragment.settingsManager.getSettings().getAppVersion().isEmpty()) {
                        String versionName = null;
                        Context context = plansFragment.requireActivity();
                        int toolsFlags = Tools.flags;
                        try {
                            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            // the version name stays null
                        }
                        textView.setText(plansFragment.getString(R.string.app_versions) + versionName);
                    } else {
                        textView.setText(plansFragment.getString(R.string.app_versions) + plansFragment.settingsManager.getSettings().getAppVersion());
                    }
                    ImageLoader.loadLogo(plansFragment.requireActivity(), imageView);
                    // The params start from the dialog window's own attributes; -2 is WRAP_CONTENT
                    // for both sizes.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    DialogLayoutHelper.copyAttributes(dialog, layoutParams);
                    layoutParams.width = -2;
                    layoutParams.height = -2;
                    dialog.findViewById(R.id.bt_getcode).setOnClickListener(new NavClickListener(plansFragment, 2));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseEpisodeListener(dialog, 2));
                    dialog.findViewById(R.id.app_url).setOnClickListener(new LinkClickListener(plansFragment, 2));
                    dialog.show();
                    // The attributes are set on the window after show(), the same order every
                    // dialog in this method uses.
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (itemId == R.id.nav_suggestions) {
                    // When suggestions require sign-in (setting 1), only a user with a non-null id
                    // gets the form; anyone else gets a warning dialog. With any other setting
                    // value, everyone gets the form, wired to a different send listener.
                    if (plansFragment.settingsManager.getSettings().getSuggestAuth() == 1) {
                        if (plansFragment.authManager.getUserInfo().getId() != null) {
                            Dialog dialog2 = new Dialog(plansFragment.requireActivity());
                            WindowManager.LayoutParams layoutParams2 = WindowUtils.withBackground(0, android.support.v4.media.DialogSetupHelpers.setUp(dialog2, 1, R.layout.dialog_suggest, false));
                            DialogLayoutHelper.copyAttributes(dialog2, layoutParams2);
                            // Gravity 80 is BOTTOM, and -1 is MATCH_PARENT, so the form fills the
                            // screen.
                            layoutParams2.gravity = 80;
                            layoutParams2.width = -1;
                            layoutParams2.height = -1;
                            EditText editText = (EditText) android.support.v4.media.DialogIntentHelpers.showAndFind(dialog2, layoutParams2, R.id.et_post);
                            dialog2.findViewById(R.id.view_report).setOnClickListener(new CodeRequestListener(plansFragment, editText, dialog2, 0));
                            android.support.v4.media.SharedHelpers.closeOnClickAndShow(dialog2, 5, dialog2.findViewById(R.id.bt_close), layoutParams2);
                        } else {
                            FragmentActivity activity = plansFragment.requireActivity();
                            Dialog dialog3 = new Dialog(activity);
                            dialog3.requestWindowFeature(1);
                            dialog3.setContentView(R.layout.dialog_suggest_warning);
                            // Back and outside touches do not dismiss the warning; only its two
                            // buttons close it.
                            dialog3.setCancelable(false);
                            WindowManager.LayoutParams warningParams = WindowUtils.withBackground(0, dialog3.getWindow());
                            DialogLayoutHelper.copyAttributes(dialog3, warningParams);
                            warningParams.width = -2;
                            warningParams.height = -2;
                            dialog3.findViewById(R.id.bt_getcode).setOnClickListener(new DismissClickListener(dialog3, 18));
                            dialog3.findViewById(R.id.bt_close).setOnClickListener(new CloseEpisodeListener(dialog3, 18));
                            dialog3.show();
                            dialog3.getWindow().setAttributes(warningParams);
                        }
                    } else {
                        Dialog dialog4 = new Dialog(plansFragment.requireActivity());
                        WindowManager.LayoutParams layoutParams3 = WindowUtils.withBackground(0, android.support.v4.media.DialogSetupHelpers.setUp(dialog4, 1, R.layout.dialog_suggest, false));
                        DialogLayoutHelper.copyAttributes(dialog4, layoutParams3);
                        layoutParams3.gravity = 80;
                        layoutParams3.width = -1;
                        layoutParams3.height = -1;
                        EditText editText2 = (EditText) android.support.v4.media.DialogIntentHelpers.showAndFind(dialog4, layoutParams3, R.id.et_post);
                        dialog4.findViewById(R.id.view_report).setOnClickListener(new SuggestionClickListener(plansFragment, editText2, dialog4, 0));
                        dialog4.findViewById(R.id.bt_close).setOnClickListener(new CloseOptionListener(dialog4, 1));
                        dialog4.show();
                        dialog4.getWindow().setAttributes(layoutParams3);
                    }
                } else if (itemId == R.id.nav_privacy) {
                    Dialog dialog5 = new Dialog(plansFragment.requireActivity());
                    dialog5.requestWindowFeature(1);
                    dialog5.setContentView(R.layout.dialog_gdpr_basic);
                    // The privacy dialog can be dismissed with back; it spans the full width and
                    // wraps its height.
                    dialog5.setCancelable(true);
                    WindowManager.LayoutParams layoutParams4 = new WindowManager.LayoutParams();
                    DialogLayoutHelper.copyAttributes(dialog5, layoutParams4);
                    layoutParams4.width = -1;
                    layoutParams4.height = -2;
                    ((TextView) dialog5.findViewById(R.id.tv_content)).setText(plansFragment.settingsManager.getSettings().getPrivacyPolicy());
                    dialog5.findViewById(R.id.bt_accept).setOnClickListener(new CloseSourceListener(dialog5, 4));
                    dialog5.findViewById(R.id.bt_decline).setOnClickListener(new CancelProgressListener(dialog5, 3));
                    dialog5.show();
                    dialog5.getWindow().setAttributes(layoutParams4);
                } else if (itemId == R.id.nav_settings) {
                    plansFragment.requireActivity().startActivity(new Intent(plansFragment.requireActivity(), SettingsActivity.class));
                }
                // The drawer closes after every drawer item, including settings and unrecognised
                // ids.
                plansFragment.binding.drawerLayout.closeDrawers();
                return true;
        }
    }

    @Override
    public final void a(com.my.target.o_2 ad, String text) {
        NativeBannerAd.a((NativeBannerAd) this.d, (a6) ad, text);
    }

    @Override
    public final void accept(Object value) {
        switch (this.c) {
            // The text is stored and property 11 is notified before the status changes. Anything
            // reacting to CALCULATED therefore finds the value already set.
            case 9: {
                StatsCalculator calculator = (StatsCalculator) this.d;
                String text = (String) value;
                StatsState state = calculator.state;
                state.value = text;
                state.notifyPropertyChanged(11);
                calculator.state.setStatus(StatsState.Status.CALCULATED);
                return;
            }
            // Downloads are read on the background scheduler, mapped by h0_2 and delivered on the
            // UI scheduler to the callback.
            case 10: {
                DownloadsViewModel viewModel = (DownloadsViewModel) this.d;
                Boolean enabled = (Boolean) value;
                DisposableBag disposables = viewModel.disposables;
                DataStream stream = viewModel.repository.source.daoProvider.get().observeDownloads().runOn(ThreadSchedulers.background);
                h0_2 mapper = new h0_2(viewModel, 12);
                Scheduler scheduler = UiScheduler.get();
                DownloadsCallback callback = viewModel.callback;
                Objects.requireNonNull(callback);
                com.applovin.exoplayer2.a.o_2 onNext = new com.applovin.exoplayer2.a.o_2(callback, 13);
                com.applovin.exoplayer2.h0_2 onError = com.applovin.exoplayer2.h0_2.u;
                CallbackObserver observer = new CallbackObserver<>(onNext, onError);
                Objects.requireNonNull(observer, "observer is null");
                // A NullPointerException passes through unchanged. Any other throwable first goes
                // to Exceptions.throwIfFatal and, if that returns, becomes the cause of a new
                // NullPointerException.
                try {
                    ObserveOn.Downstream downstream = new ObserveOn.Downstream<>(observer, scheduler);
                    Objects.requireNonNull(downstream, "observer is null");
                    try {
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
                // The observer joins the bag only after subscribing succeeds, so the view model's
                // disposables can dispose it. If subscribing throws, nothing is added.
                disposables.add(observer);
                return;
            }
            case 12: {
                BatteryPromptFragment fragment = (BatteryPromptFragment) this.d;
                BaseAlertDialog.Event result = (BaseAlertDialog.Event) value;
                int flags = BatteryPromptFragment.flags;
                Objects.requireNonNull(fragment);
                String tag = result.dialogTag;
                // Only a negative-button click on the dialog tagged "custom_battery_dialog" counts
                // as a decline. A null tag, another tag or another choice is ignored.
                if (tag != null && tag.equals("custom_battery_dialog") && result.type == BaseAlertDialog.EventType.NEGATIVE_BUTTON_CLICKED) {
                    fragment.onBatteryDialogDeclined();
                }
                return;
            }
            case 19: {
                ChangeProfileView changeProfileView = (ChangeProfileView) this.d;
                SearchResponse searchResponse = (SearchResponse) value;
                changeProfileView.binding.searchContainer.setVisibility(View.VISIBLE);
                // Null and empty results both leave only the no-results view shown; resultsLayout
                // is not touched on this path.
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
                // For example, three results give the search-results label followed by " - 3".
                textView.setText(changeProfileView.getString(R.string.search_results) + " - " + searchResponse.getResults().size());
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
            // Every type not listed above treats d as an AnimeViewModel and the value as a
            // Throwable.
            default:
                AnimeViewModel.handleError((AnimeViewModel) this.d, (Throwable) value);
                return;
        }
    }

}
