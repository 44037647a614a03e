/*
 * Routes callbacks from many unrelated single-method interfaces to other objects, so one class can
 * stand in for dozens of small lambdas. Each instance holds a target and a caseId that are both
 * fixed at construction. Each callback casts the target to the type that method expects and
 * forwards its arguments. The methods that serve more than one use (accept, b and invoke) switch
 * on caseId, and any value without its own case falls to the default branch. Nothing is checked
 * when the object is built, so a target of the wrong class only fails with ClassCastException when
 * the callback fires. Case 13 of accept is the only branch with real logic: it handles the about
 * and permission dialogs of a MainFragment.
 */
package com.applovin.exoplayer2.a;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;

import c6.d_2;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.k_2;
import com.appodeal.ads.adapters.admob.rewarded_video.UnifiedAdmobRewarded;
import com.appodeal.ads.services.adjust.AdjustService;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.my.target.a4_2;
import com.my.target.a6;
import com.my.target.d5_2;
import com.my.target.nativeads.NativeAd;
import com.my.target.v0_2;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.downloadmanager.ui.settings.SettingsFragment;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.viewmodels.SerieDetailViewModel;
import com.pandaflix.ui.viewmodels.StreamingDetailViewModel;
import com.paypal.pyplcheckout.events.Events;
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.interfaces.Status;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import dialogs.BaseAlertDialog;

import downloads.MainFragment;

import jf.c_2;

import org.json.JSONException;

// Shared callback object; caseId selects which target the call is forwarded to.
public final class n_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.e.a_2.d_2, i_2.a_2,
        OnUserEarnedRewardListener, OnAttributionChangedListener, ListenerSet.Event, CanvasCompat.CanvasOperation,
        SuccessContinuation, a4_2.b_2, v0_2.a_2, com.my.target.l_2.b_2, CastStateListener,
        IntroductoryOverlay.OnOverlayDismissedListener, mj.b_2, Preference.OnPreferenceClickListener, io.reactivex.functions.Action, c_2.a_2, io.reactivex.functions.Consumer<Object>,
        SDKInterceptFinishListener, androidx.activity.result.ActivityResultHandler, d_2.a_2 {

    /**
     * Only accept, b and invoke read this; each uses its own set of case values, and every other
     * callback ignores it.
     */
    public final int caseId;
    /**
     * Receives every forwarded call, or in invoke's default branch serves as the argument; its
     * runtime class must match the cast made by whichever method is called.
     */
    public final Object target;

    public n_2(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void a(Canvas canvas) {
        MaskableFrameLayout.a((MaskableFrameLayout) this.target, canvas);
    }

    @Override
    public final void a(com.my.target.o_2 result, String error) {
        // The generic result is narrowed to a6 before forwarding, so a result of any other subtype
        // throws ClassCastException here.
        NativeAd.a((NativeAd) this.target, (a6) result, error);
    }

    @Override
    public final void accept(Object value) {
        // Case 13 handles dialog events on a MainFragment and case 17 sends errors to a
        // SerieDetailViewModel; every other caseId treats the target as a
        // StreamingDetailViewModel.
        switch (this.caseId) {
            case 13:
                MainFragment fragment = (MainFragment) this.target;
                BaseAlertDialog.Event result = (BaseAlertDialog.Event) value;
                String tag = result.dialogTag;
                // Events without a tag are dropped; the tag decides which of the two dialogs the
                // event belongs to.
                if (tag != null) {
                    if (tag.equals("about_dialog")) {
                        BaseAlertDialog.EventType button = result.type;
                        // On the about dialog, the negative button opens the changelog link in
                        // whatever app handles ACTION_VIEW for that URI.
                        if (button == BaseAlertDialog.EventType.NEGATIVE_BUTTON_CLICKED) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(fragment.getString(R.string.about_changelog_link)));
                            fragment.startActivity(intent);
                        } else if (button == BaseAlertDialog.EventType.DIALOG_SHOWN) {
                            // The dialog's views exist only once DIALOG_SHOWN arrives, so the
                            // version and description are filled in then; the null checks cover a
                            // fragment or dialog that is already gone.
                            DialogFragment aboutDialog = fragment.aboutDialog;
                            if (aboutDialog != null) {
                                Dialog dialog = aboutDialog.getDialog();
                                if (dialog != null) {
                                    TextView versionView = (TextView) dialog.findViewById(R.id.about_version);
                                    TextView aboutView = (TextView) dialog.findViewById(R.id.aboutus);
                                    Context context = fragment.requireActivity();
                                    String versionName = null;
                                    try {
                                        // If the package lookup throws, versionName stays null and
                                        // the version view keeps the text from its layout.
                                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                                    } catch (PackageManager.NameNotFoundException unused) {
                                    }
                                    if (versionName != null) {
                                        versionView.setText(versionName);
                                    }
                                    // The description string is HTML; without LinkMovementMethod
                                    // its links would render but not respond to taps.
                                    aboutView.setText(Html.fromHtml(fragment.getString(R.string.about_description)));
                                    aboutView.setMovementMethod(LinkMovementMethod.getInstance());
                                }
                            }
                        }
                    } else if (result.dialogTag.equals("perm_denied_dialog")) {
                        // Every event for this dialog other than DIALOG_SHOWN, such as a button
                        // click, dismisses it; permDeniedDialog must already be set when such an
                        // event arrives.
                        if (result.type != BaseAlertDialog.EventType.DIALOG_SHOWN) {
                            fragment.permDeniedDialog.dismiss();
                        }
                        if (result.type == BaseAlertDialog.EventType.NEGATIVE_BUTTON_CLICKED) {
                            // The negative button asks for write storage permission again; the
                            // outcome goes to the callback registered with this launcher.
                            fragment.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    }
                }
                return;
            case 17:
                SerieDetailViewModel.handleError((SerieDetailViewModel) this.target, (Throwable) value);
                return;
            default:
                StreamingDetailViewModel.handleError((StreamingDetailViewModel) this.target, (Throwable) value);
                return;
        }
    }

    @Override
    public final void b(Object value) {
        // caseId 20 delivers a GooglePayLauncher result to its callback; every other value passes
        // an unvalidated payment flow result to the view model.
        switch (this.caseId) {
            case 20:
                GooglePayLauncher.a((GooglePayLauncher.ResultCallback) this.target, (GooglePayLauncher.Result) value);
                return;
            default:
                ((PaymentLauncherViewModel) this.target).onPaymentFlowResult$payments_core_release((PaymentFlowResult.Unvalidated) value);
                return;
        }
    }

    @Override
    public final void c() {
        ((a4_2) this.target).c();
    }

    @Override
    public final void d() {
        ((d5_2.e_2) this.target).a();
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        // The preference key identifies which settings screen to open.
        settingsFragment.openSettingsScreen(preference.getKey());
        // Returning true marks the click as handled, so the Preference skips its own default click
        // handling.
        return true;
    }

    @Override
    public final void invoke(Object listener) {
        // The roles differ by case: for caseId 0 the target is the callback passed with the
        // listener, while in the default branch the target is the EventTime and the listener
        // receives onDrmKeysLoaded.
        switch (this.caseId) {
            case 0:
                a_2.p((b_2.a_2) this.target, (b_2) listener);
                return;
            default:
                ((AnalyticsListener) listener).onDrmKeysLoaded((AnalyticsListener.EventTime) this.target);
                return;
        }
    }

    @Override
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        AdjustService.a((AdjustService) this.target, adjustAttribution);
    }

    @Override
    public final void onCastStateChanged(int state) {
        AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.target;
        // Any state other than NO_DEVICES_AVAILABLE requests the overlay, so it can be requested
        // again on each later state change.
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            animeDetailsActivity.showIntroductoryOverlay();
        }
    }

    @Override
    public final void onOverlayDismissed() {
        ((BaseActivity) this.target).introductoryOverlay = null;
    }

    @Override
    public final void onPostMessage(WebView webView, c6.c_2 webMessage, Uri sourceOrigin, boolean isMainFrame, c6.a_2 replyProxy) throws JSONException {
        ((WebViewBridgeInterface) this.target).onHandleInvocation(webView, webMessage, sourceOrigin, isMainFrame, replyProxy);
    }

    @Override
    public final void onSDKInterceptComplete(Status status) {
        // The target Events object and the intercept status are passed together to the view
        // model's static handler.
        MainPaysheetViewModel.f((Events) this.target, status);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        UnifiedAdmobRewarded.a((UnifiedRewardedCallback) this.target, rewardItem);
    }

    @Override
    public final void releaseOutputBuffer(i_2 outputBuffer) {
        // The generic output buffer is narrowed to k_2 before being released through the target.
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (k_2) outputBuffer);
    }

    @Override
    public final void run() {
        EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
        // Registers the callback already stored on the player with its media controller; both
        // fields must be set before this action runs.
        easyPlexMainPlayer.mediaController.registerCallback(easyPlexMainPlayer.mediaControllerCallback);
    }

    @Override
    public final Task then(Object value) {
        // The incoming value is ignored: the continuation always yields an already-completed Task
        // holding the captured FetchResponse, whatever the previous step produced.
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.target;
        return Tasks.forResult(fetchResponse);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Converting a time in microseconds to a target time is delegated entirely to the target's
        // a method.
        return ((com.applovin.exoplayer2.e.p_2) this.target).a(timeUs);
    }
}
