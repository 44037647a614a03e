/*
 * Forwards callbacks from many single-method interfaces to a target fixed at construction, with
 * the caseId choosing among handlers where one method serves several uses. The switching methods
 * are a(), a(result, error), accept, b and run, and any unmatched caseId runs the default branch.
 * Each branch casts the target, and the value where there is one, to the types it expects, so a
 * wrong pairing throws ClassCastException only when the callback fires. Some branches do more than
 * forward: they filter preference keys, log errors, and show a permission dialog. Fields never
 * change, so one instance can be registered and called repeatedly.
 */
package com.applovin.exoplayer2.a;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ba.e2_2;

import checksum.ChecksumState;
import checksum.ChecksumViewModel;

import com.appodeal.ads.unified.tasks.AdParamsResolverCallback;
import com.appodeal.ads.unified.tasks.S2SAdTask;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.my.target.InstreamResearch;
import com.my.target.a6;
import com.my.target.c7_2;
import com.my.target.g6_2;
import com.my.target.nativeads.NativeAd;
import com.my.target.u2_2;
import com.my.target.w2_2;
import com.pandaflix.R;
import com.pandaflix.ui.downloadmanager.service.DownloadService;
import com.pandaflix.ui.downloadmanager.ui.filemanager.FileManagerFragment;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.viewmodels.AnimeViewModel;
import com.paypal.pyplcheckout.events.Events;
import com.paypal.pyplcheckout.home.view.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.home.view.customviews.SnappingRecyclerView;
import com.paypal.pyplcheckout.home.view.interfaces.UpdateClientConfigListener;
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.interfaces.Status;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.paypal.pyplcheckout.utils.DialogPresets;
import com.stripe.android.link.LinkActivityResult;
import com.stripe.android.link.confirmation.ConfirmationManager;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;

import dialogs.PermissionDeniedDialog;

import downloads.DownloadListFragment;
import downloads.MainFragment;

import java.io.IOException;
import java.util.List;

import app.ui.click.PendingValue;

import storage.StorageFragment;

import app.ui.handlers.WatchlistEntryHolder;

// Shared callback object; caseId selects which target the call is forwarded to.
public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2, AdParamsResolverCallback, v7.q_2.a_2, u2_2.b_2,
        com.my.target.n0_2.a_2, com.my.target.s.a_2, com.my.target.l_2.b_2, io.reactivex.functions.Action, mj.b_2,
        androidx.activity.result.ActivityResultHandler, IntroductoryOverlay.OnOverlayDismissedListener,
        com.pandaflix.ui.users.UsersAdapter.Callback, io.reactivex.functions.Consumer<Object>, SnappingRecyclerView.OnViewSelectedListener,
        SDKInterceptFinishListener, UpdateClientConfigListener, DialogMaker.PositiveClickListener, yk.m0_2.b_2,
        vp.u_2.b_2 {

    /**
     * Read only by the five switching methods; the other callbacks ignore it.
     */
    public final int caseId;
    public final Object target;

    public o_2(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (this.caseId) {
            case 4:
                ((c7_2) this.target).a();
                return;
            default:
                ((g6_2) this.target).b();
                return;
        }
    }

    @Override
    public final void a(com.my.target.o_2 result, String error) {
        // caseId 3 narrows the result to w2_2 for InstreamResearch, and any other value narrows it
        // to a6 for NativeAd; a result of the wrong subtype throws ClassCastException.
        switch (this.caseId) {
            case 3:
                InstreamResearch.a((InstreamResearch) this.target, (w2_2) result, error);
                return;
            default:
                NativeAd.a((NativeAd) this.target, (a6) result, error);
                return;
        }
    }

    /**
     * The error object itself is not passed on; only onError is signalled on the target's field c.
     */
    @Override
    public final void a(v7.u_2 error) {
        ((e2_2) this.target).c.onError();
    }

    @Override
    public final void accept(Object value) {
        // The type of value depends on caseId: preference key strings for 8 and 12, lists for 11
        // and 13, and Throwables for 10, 18 and the default branch.
        switch (this.caseId) {
            case 8:
                {
                    DownloadService downloadService = (DownloadService) this.target;
                    String key = (String) value;
                    // Only a change to the CPU-do-not-sleep key matters; the service re-reads the
                    // stored preference, so its keep-awake setting follows the saved value, and
                    // other keys are ignored.
                    if (key.equals(downloadService.getString(R.string.pref_key_cpu_do_not_sleep))) {
                        downloadService.setKeepCpuAwake(downloadService.pref.cpuDoNotSleep());
                    }
                    return;
                }
            case 10:
                {
                    ChecksumViewModel checksumViewModel = (ChecksumViewModel) this.target;
                    Throwable error = (Throwable) value;
                    Log.e("d", "sha256 calculation error: " + Log.getStackTraceString(error));
                    // Even after a failure the state moves to CALCULATED; postValue may be called
                    // from a background thread and hands the value to observers later on the main
                    // thread.
                    checksumViewModel.state.postValue(ChecksumState.Status.CALCULATED);
                    return;
                }
            case 11:
                ((FileManagerFragment) this.target).submitItems((List) value);
                return;
            case 12:
                {
                    Fragment fragment = (MainFragment) this.target;
                    String key = (String) value;
                    // Hiding the menu icon changes the options menu, so invalidateOptionsMenu
                    // makes the activity rebuild it; other keys leave the menu alone.
                    if (key.equals(fragment.getString(R.string.pref_key_browser_hide_menu_icon))) {
                        fragment.requireActivity().invalidateOptionsMenu();
                    }
                    return;
                }
            case 13:
                ((DownloadListFragment) this.target).submitItems((List) value);
                return;
            case 18:
                AnimeViewModel.handleError((AnimeViewModel) this.target, (Throwable) value);
                return;
            default:
                {
                    Throwable error = (Throwable) value;
                    Object[] args = {error.getMessage()};
                    kv.DebugLog.INSTANCE.debug("In onError()%s", args);
                    return;
                }
        }
    }

    @Override
    public final void b(Object value) {
        // caseId 9 handles a storage permission result, 25 and 26 handle payment results, and
        // every other value passes a Link activity result to the PaymentSheetViewModel.
        switch (this.caseId) {
            case 9:
                {
                    StorageFragment storageFragment = (StorageFragment) this.target;
                    Boolean granted = (Boolean) value;
                    // This is true only when granted is false; a null Boolean would throw
                    // NullPointerException when !granted unboxes it.
                    if (Boolean.TRUE.equals(!granted)) {
                        AppCompatActivity activity = storageFragment.activity;
                        // The dialog appears only when the system reports that a rationale should
                        // be shown; otherwise a denial produces no dialog.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            FragmentManager childFragmentManager = storageFragment.getChildFragmentManager();
                            // Looking the dialog up by tag first keeps a second copy from being
                            // added if another denial arrives while one is still attached.
                            if (childFragmentManager.findFragmentByTag("perm_denied_dialog") == null) {
                                PermissionDeniedDialog permissionDeniedDialog = new PermissionDeniedDialog();
                                permissionDeniedDialog.setArguments(new Bundle());
                                // Each new dialog replaces the fragment's previous reference.
                                storageFragment.permDeniedDialog = permissionDeniedDialog;
                                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                transaction.add(storageFragment.permDeniedDialog, "perm_denied_dialog");
                                // commit only schedules the transaction, so the dialog is attached
                                // on the fragment manager's next pass; committing after the
                                // fragment's state is saved throws IllegalStateException.
                                transaction.commit();
                            }
                        }
                    }
                    return;
                }
            case 25:
                ConfirmationManager.a((ConfirmationManager) this.target, (PaymentResult) value);
                return;
            case 26:
                ((PaymentLauncher.PaymentResultCallback) this.target).onPaymentResult((PaymentResult) value);
                return;
            default:
                PaymentSheetViewModel.c((PaymentSheetViewModel) this.target, (LinkActivityResult) value);
                return;
        }
    }

    @Override
    public final Object c() throws IOException {
        // Whatever P returns is passed through unchanged, and an IOException from it propagates to
        // the caller.
        return ((yk.n0_2) this.target).P();
    }

    @Override
    public final void invoke(Object listener) {
        // caseId is ignored here; the listener is always handled through a_2.h with the target.
        a_2.h((b_2.a_2) this.target, (b_2) listener);
    }

    @Override
    public final void onOverlayDismissed() {
        ((SerieDetailsActivity) this.target).castIntroOverlay = null;
    }

    @Override
    public final void onPositiveClick(DialogMaker maker) {
        DialogPresets.a((ml.a_2) this.target, maker);
    }

    /**
     * The resolved result is passed unchanged to the task as its success value.
     */
    @Override
    public final void onResolve(Object result) {
        ((S2SAdTask) this.target).notifySuccess(result);
    }

    @Override
    public final void onSDKInterceptComplete(Status status) {
        MainPaysheetViewModel.l((Events) this.target, status);
    }

    @Override
    public final void onSelected(View view, int position) {
        PayPalSnappingRecyclerView.r((PayPalSnappingRecyclerView) this.target, view, position);
    }

    @Override
    public final void onUpdateClientConfig() {
        MainPaysheetViewModel.w((MainPaysheetViewModel) this.target);
    }

    @Override
    public final void run() {
        // caseId 7 delivers a pending value, 14 removes a pending watchlist entry, and 15 works
        // through the enclosing ag.q_2 instance; every other value goes to ld.o_2.
        switch (this.caseId) {
            case 7:
                {
                    PendingValue owner = (PendingValue) this.target;
                    // The value and receiver are read when run executes, not when this object is
                    // built, so the value held at that moment is the one delivered.
                    owner.receiver.receive(owner.value);
                    return;
                }
            case 14:
                {
                    WatchlistEntryHolder outer = ((WatchlistEntryHolder.Row) this.target).holder;
                    // pendingEntry is read at run time, so whichever entry is pending when the
                    // action fires is the one removed.
                    outer.entryStore.remove(outer.pendingEntry);
                    return;
                }
            case 15:
                {
                    // this$0 is the enclosing ag.q_2 instance of the inner a_2 target; its own
                    // fields g and k are used rather than anything on the inner object.
                    ag.q_2 outer = ((ag.q_2.a_2) this.target).this$0;
                    outer.g.b(outer.k);
                    return;
                }
            default:
                ((ld.o_2) this.target).g.a();
                return;
        }
    }
}
