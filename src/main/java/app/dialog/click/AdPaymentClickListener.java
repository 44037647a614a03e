/*
 * Runs one of nine click actions, chosen by the kind value fixed at construction, and reads the
 * untyped slots first, second and third as the objects that action needs. Most branches cast the
 * slots to a list-row holder, an item and a dialog, reach shared state through the holder's owner
 * field, and start playback, a background task, an ad or a payment screen before closing the
 * dialog. The ad branches pick one ad SDK by comparing the configured network name with string
 * resources, and they pass the item to a network-specific callback that carries on after the ad.
 * The casts only hold if the caller pairs each kind with matching slot types; a mismatch throws
 * ClassCastException at click time, not at construction.
 */
package app.dialog.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.exoplayer2.VideoEndCallback;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.payment.Payment;
import com.pandaflix.ui.payment.PaymentPaypal;
import com.pandaflix.ui.payment.PaymentStripe;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.paypal.pyplcheckout.addressbook.view.fragments.PYPLAddressRecommendationFragment;
import com.paypal.pyplcheckout.pojo.AddressValidation;
import com.paypal.pyplcheckout.pojo.PortableShippingAddressRequest;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import actions.ActionTask;

import app.plans.PlansAdapter;

import app.ui.handlers.AdmobRewardContentCallback;
import app.ui.handlers.AppnextClickedCallback;
import app.ui.handlers.AppnextClosedCallback;
import app.ui.handlers.AppnextErrorCallback;
import app.ui.handlers.AdLoadedHandler2;
import app.ui.handlers.AppnextOpenedCallback;
import app.ui.handlers.AppodealRewardCallbacks;
import app.ui.handlers.ApplovinRewardListener;
import app.ui.handlers.FacebookRewardAdListener;
import app.ui.handlers.IronSourceRewardListener;
import app.ui.handlers.MovieReviewsAdapter;
import app.ui.handlers.UnityAdLoadHandler;
import app.ui.callbacks.VungleLoadCallback;
import app.ui.handlers.VunglePlayListener;

import billing.PlanItem;

import app.ui.click.CancelDialogListener;
import app.ui.click.CloseDialogListener;
import callbacks.InterstitialClickedCallback;
import callbacks.InterstitialErrorCallback;
import callbacks.InterstitialLoadedCallback;
import callbacks.InterstitialOpenedCallback;

import catalog.CatalogItem;
import catalog.Episode;
import streams.StreamLink;

import dialogs.DialogLayoutHelper;

import downloads.DownloadListAdapter;

import app.ui.callbacks.DownloadHandler;

import helpers.WindowParams;

import links.LinkPresenter;

import models.Media;

import app.player.control.PlayerController;

import playerdialogs.AdmobInterstitialLoadCallback;
import playerdialogs.AppnextInterstitialClosedCallback;
import playerdialogs.AppodealInterstitialCallbacks;
import playerdialogs.ApplovinInterstitialListener;
import playerdialogs.FacebookInterstitialListener;
import playerdialogs.IronSourceInterstitialListener;
import playerdialogs.ReportDialogHolder;
import playerdialogs.UnityInterstitialLoadListener;
import playerdialogs.VungleInterstitialLoadCallback;
import playerdialogs.VungleInterstitialPlayListener;

import streams.MediaStream;

import util.PlaybackUtils;

import watching.ContinueWatchingAdapter;

import workers.WorkerPools;

/**
 * All four fields are final and set once, so an instance always performs the same action on the
 * same objects; a row that needs a different action needs a new listener.
 */
public final class AdPaymentClickListener implements View.OnClickListener {
    // selects which of the click actions below this listener performs
    public final int kind;
    /**
     * Holds the row holder or host whose owner field gives each branch its adapter, settings and
     * context; in the default branch it is the address-recommendation fragment.
     */
    public final Object first;
    /**
     * Holds the item the action works on: a list entry, catalog item, link string, media, plan,
     * episode or address request, depending on kind.
     */
    public final Object second;
    /**
     * Holds the dialog that is closed after the action, except for kinds 0 and 4, where it is a
     * Context, and the default branch, where it is an address validation.
     */
    public final Object third;

    /**
     * Fixes kind at 4, the plan-purchase branch. The context goes into third and the plan into
     * second to match the casts in case 4, so the argument order differs from the slot order.
     */
    public AdPaymentClickListener(PlansAdapter.PlanViewHolder planViewHolder, Context context, PlanItem planItem) {
        this.kind = 4;
        this.first = planViewHolder;
        this.third = context;
        this.second = planItem;
    }

    /**
     * Nothing here checks that kind and slot types agree; for example, kind 2 needs a link holder,
     * a String URL and a Dialog, or onClick throws when it casts them.
     */
    public AdPaymentClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so no case falls through into the next one.
        switch (this.kind) {
            case 0:
                MediaListAdapter.ItemHolder itemHolder = (MediaListAdapter.ItemHolder) this.first;
                ListEntry entry = (ListEntry) this.second;
                Context context = (Context) this.third;
                // The entry's item id is parsed as an int, so a non-numeric id throws
                // NumberFormatException before any lookup starts; the third slot must be a
                // BaseActivity, because the lookup result is observed with that cast, and
                // PlayerHost receives the result together with the holder, context and entry.
                itemHolder.owner.filterHelper.service.fetchById(Integer.parseInt(entry.item.id)).observe((BaseActivity) context, new PlayerHost(itemHolder, context, entry));
                return;
            case 1:
                MovieReviewsAdapter.MovieReviewsHolder movieReviewsHolder = (MovieReviewsAdapter.MovieReviewsHolder) this.first;
                CatalogItem catalogItem = (CatalogItem) this.second;
                Dialog dialog = (Dialog) this.third;
                // The network name is tested against each string resource in turn and only the
                // first match runs; a name that matches none shows no ad, but the dialog is still
                // dismissed at the end.
                String adNetwork = movieReviewsHolder.owner.appConfig.getSettings().getAdNetwork();
                if (movieReviewsHolder.owner.context.getString(R.string.applovin).equals(adNetwork)) {
                    MovieReviewsAdapter movieReviewsFragment = movieReviewsHolder.owner;
                    // Fetches the rewarded ad for the configured unit and stores it on the owning
                    // adapter, so the lines below read it back through the owner field.
                    movieReviewsFragment.maxRewardedAd = MaxRewardedAd.getInstance(movieReviewsFragment.appConfig.getSettings().getApplovinRewardUnitId(), (BaseActivity) movieReviewsHolder.owner.context);
                    MaxRewardedAd maxRewardedAd = movieReviewsHolder.owner.maxRewardedAd;
                    // The ad is shown only if it is already ready at this moment; when it is not,
                    // this click shows nothing.
                    if (movieReviewsHolder.owner.maxRewardedAd.isReady()) {
                        MaxRewardedAd readyRewardedAd = movieReviewsHolder.owner.maxRewardedAd;
                        readyRewardedAd.showAd();
                    }
                    // The reward listener receives the holder and the catalog item, so its
                    // callbacks know which item to act on.
                    movieReviewsHolder.owner.maxRewardedAd.setListener(new ApplovinRewardListener(movieReviewsHolder, catalogItem));
                } else if (movieReviewsHolder.owner.context.getString(R.string.vungle).equals(adNetwork)) {
                    Vungle.loadAd(movieReviewsHolder.owner.appConfig.getSettings().getVunglePlacementId(), new VungleLoadCallback());
                    // Play is called in the same click right after the load request, and the play
                    // listener receives the holder and item to act after the ad.
                    Vungle.playAd(movieReviewsHolder.owner.appConfig.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayListener(movieReviewsHolder, catalogItem));
                } else if (movieReviewsHolder.owner.context.getString(R.string.ironsource).equals(adNetwork)) {
                    IronSource.loadRewardedVideo();
                    IronSource.showRewardedVideo(movieReviewsHolder.owner.appConfig.getSettings().getIronsourcePlacementName());
                    // The rewarded-video listener receives the holder and item; load, show and
                    // listener registration all happen in this one click.
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(movieReviewsHolder, catalogItem));
                } else if (movieReviewsHolder.owner.context.getString(R.string.appnext).equals(adNetwork)) {
                    // Without a configured placement id nothing is created or shown, but the
                    // dialog is still dismissed below.
                    if (movieReviewsHolder.owner.appConfig.getSettings().getAppnextPlacementId() != null) {
                        MovieReviewsAdapter movieReviewsFragment2 = movieReviewsHolder.owner;
                        // Builds a new rewarded video on each click and stores it on the owner,
                        // replacing any earlier one; all callbacks are attached before loadAd and
                        // showAd are called.
                        movieReviewsFragment2.rewardedVideo = new RewardedVideo(movieReviewsFragment2.context, movieReviewsFragment2.appConfig.getSettings().getAppnextPlacementId());
                        RewardedVideo rewardedVideo = movieReviewsHolder.owner.rewardedVideo;
                        RewardedVideo rewardedVideo2 = movieReviewsHolder.owner.rewardedVideo;
                        movieReviewsHolder.owner.rewardedVideo.setOnAdLoadedCallback(AdLoadedHandler2.MAIN);
                        movieReviewsHolder.owner.rewardedVideo.setOnAdOpenedCallback(AppnextOpenedCallback.INSTANCE);
                        movieReviewsHolder.owner.rewardedVideo.setOnAdClickedCallback(AppnextClickedCallback.INSTANCE);
                        // The closed callback gets the holder and item, and the error callback
                        // gets only the holder.
                        movieReviewsHolder.owner.rewardedVideo.setOnAdClosedCallback(new AppnextClosedCallback(movieReviewsHolder, catalogItem, 0));
                        movieReviewsHolder.owner.rewardedVideo.setOnAdErrorCallback(new AppnextErrorCallback(movieReviewsHolder, 0));
                        movieReviewsHolder.owner.rewardedVideo.setOnVideoEndedCallback(VideoEndCallback.MOVIE_REVIEWS);
                        movieReviewsHolder.owner.rewardedVideo.loadAd();
                        movieReviewsHolder.owner.rewardedVideo.showAd();
                    }
                } else if (movieReviewsHolder.owner.context.getString(R.string.unityads).equals(adNetwork)) {
                    // Only the load is requested here; any showing and reward handling are left to
                    // the load handler, which gets the holder and item.
                    UnityAds.load(movieReviewsHolder.owner.appConfig.getSettings().getUnityRewardPlacementId(), new UnityAdLoadHandler(movieReviewsHolder, catalogItem));
                } else if (movieReviewsHolder.owner.context.getString(R.string.admob).equals(adNetwork)) {
                    MovieReviewsAdapter movieReviewsFragment3 = movieReviewsHolder.owner;
                    // This branch loads nothing: it uses the rewarded ad already stored on the
                    // owner.
                    RewardedAd rewardedAd = movieReviewsFragment3.admobRewardedAd;
                    // If no AdMob rewarded ad has loaded yet, this shows a short toast instead of
                    // an ad.
                    if (rewardedAd == null) {
                        Toast.makeText(movieReviewsFragment3.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        // The full-screen callback is set before show is called, so it is in place
                        // for this showing.
                        rewardedAd.setFullScreenContentCallback(new AdmobRewardContentCallback(movieReviewsHolder));
                        movieReviewsHolder.owner.admobRewardedAd.show((BaseActivity) movieReviewsHolder.owner.context, new com.applovin.exoplayer2.a.q_2(movieReviewsHolder, catalogItem, 8));
                    }
                } else if (movieReviewsHolder.owner.context.getString(R.string.facebook).equals(adNetwork)) {
                    MovieReviewsAdapter movieReviewsFragment4 = movieReviewsHolder.owner;
                    // Creates an interstitial, not a rewarded ad, on each click; this branch only
                    // starts loading, and the listener receives the ad, holder and item, so any
                    // showing is up to that listener.
                    InterstitialAd interstitialAd = new InterstitialAd(movieReviewsFragment4.context, movieReviewsFragment4.appConfig.getSettings().getFacebookInterstitialId());
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookRewardAdListener(movieReviewsHolder, interstitialAd, catalogItem)).build());
                } else if (movieReviewsHolder.owner.context.getString(R.string.appodeal).equals(adNetwork)) {
                    Appodeal.show((BaseActivity) movieReviewsHolder.owner.context, Appodeal.REWARDED_VIDEO);
                    // The reward callbacks receive the holder and item and are registered after
                    // show has been called.
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallbacks(movieReviewsHolder, catalogItem));
                }
                // Runs after whichever network branch matched, even when no ad was started, so the
                // dialog always closes on a click of this kind.
                dialog.dismiss();
                return;
            case 2:
                LinkPresenter.LinkHolder linkHolder = (LinkPresenter.LinkHolder) this.first;
                String str = (String) this.second;
                Dialog dialog2 = (Dialog) this.third;
                LinkPresenter linkPresenter = linkHolder.owner;
                // Opens the chosen stream URL with the presenter's context, media and server, so
                // the presenter must already hold the media the link belongs to.
                PlaybackUtils.openStream(linkPresenter.context, str, linkPresenter.media, linkPresenter.server, null, false);
                dialog2.dismiss();
                return;
            case 3:
                DownloadListAdapter.DownloadHost downloadHost = (DownloadListAdapter.DownloadHost) this.first;
                Media media3 = (Media) this.second;
                Dialog dialog3 = (Dialog) this.third;
                // Runs the work for this media as a task on the background worker pool and keeps
                // the started task in the owner's disposables collection.
                downloadHost.owner.disposables.add(new ActionTask(new com.applovin.exoplayer2.a.p_2(downloadHost, media3, 9)).runOn(WorkerPools.background).start());
                dialog3.dismiss();
                return;
            case 4:
                PlansAdapter.PlanViewHolder planViewHolder = (PlansAdapter.PlanViewHolder) this.first;
                Context context2 = (Context) this.third;
                PlanItem planItem = (PlanItem) this.second;
                // The payment method comes from the plan adapter's settings, and the match is
                // exact and case-sensitive, so any other value, such as lowercase "paypal", opens
                // nothing.
                String paymentMethod = planViewHolder.owner.listener.getSettings().getPaymentMethod();
                if ("All".equals(paymentMethod)) {
                    Intent intent = new Intent(context2, Payment.class);
                    // The plan travels under the extra key "payment" on every route, which
                    // compiles only because PlanItem is accepted by one of the putExtra overloads.
                    intent.putExtra("payment", planItem);
                    context2.startActivity(intent);
                } else if ("Paypal".equals(paymentMethod)) {
                    // The PayPal screen opens only when a client id is configured; otherwise a
                    // warning dialog is shown instead.
                    if (planViewHolder.owner.listener.getSettings().getPaypalClientId() != null) {
                        Intent intent2 = new Intent(context2, PaymentPaypal.class);
                        intent2.putExtra("payment", planItem);
                        context2.startActivity(intent2);
                    } else {
                        Dialog dialog4 = new Dialog(context2);
                        // Feature 1 is Window.FEATURE_NO_TITLE, and the platform requires it to be
                        // requested before setContentView.
                        dialog4.requestWindowFeature(1);
                        dialog4.setContentView(R.layout.dialog_paypal_warning);
                        dialog4.setCancelable(true);
                        WindowManager.LayoutParams params = WindowParams.create(0, dialog4.getWindow());
                        DialogLayoutHelper.copyAttributes(dialog4, params);
                        // -2 is WRAP_CONTENT. The size is set after DialogLayoutHelper.copyAttributes has
                        // run, so copyAttributes does not decide the final width and height.
                        params.width = -2;
                        params.height = -2;
                        dialog4.findViewById(R.id.bt_getcode).setOnClickListener(new CancelDialogListener(dialog4, 25));
                        dialog4.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(dialog4, 20));
                        dialog4.show();
                        // The edited params are applied only after show(), so the wrap-content
                        // size holds for the displayed window.
                        dialog4.getWindow().setAttributes(params);
                    }
                } else if ("Stripe".equals(paymentMethod)) {
                    // Unlike the PayPal route, the Stripe route checks no settings before it opens
                    // its screen.
                    Intent intent3 = new Intent(context2, PaymentStripe.class);
                    intent3.putExtra("payment", planItem);
                    context2.startActivity(intent3);
                }
                return;
            case 5:
                ReportDialogHolder.ReportDialogItemHolder reportDialogItemHolder = (ReportDialogHolder.ReportDialogItemHolder) this.first;
                Media media5 = (Media) this.second;
                Dialog dialog5 = (Dialog) this.third;
                ((EasyPlexMainPlayer) reportDialogItemHolder.owner.activity).prepareForAd();
                // Uses the same matching against network resources as case 1, but each branch here
                // starts an interstitial whose listener receives the report holder and media to
                // continue after the ad.
                String adNetwork2 = reportDialogItemHolder.owner.settings.getSettings().getAdNetwork();
                if (reportDialogItemHolder.owner.context.getString(R.string.applovin).equals(adNetwork2)) {
                    ((EasyPlexMainPlayer) reportDialogItemHolder.owner.activity).prepareForAd();
                    MaxInterstitialAd maxInterstitialAd = reportDialogItemHolder.owner.interstitialAd;
                    // In this branch the listener is attached before the readiness check, and an
                    // ad that is not ready is skipped with no message.
                    reportDialogItemHolder.owner.interstitialAd.setListener(new ApplovinInterstitialListener(reportDialogItemHolder, media5));
                    if (maxInterstitialAd.isReady()) {
                        maxInterstitialAd.showAd();
                    }
                } else if (reportDialogItemHolder.owner.context.getString(R.string.vungle).equals(adNetwork2)) {
                    ((EasyPlexMainPlayer) reportDialogItemHolder.owner.activity).prepareForAd();
                    ((PlayerController) ((EasyPlexMainPlayer) reportDialogItemHolder.owner.context).getPlayerController()).setPlayWhenReady(false);
                    reportDialogItemHolder.owner.settings.getSettings().getVunglePlacementId();
                    new VungleInterstitialLoadCallback();
                    // Before this call the owner's context, not just its activity, is cast to the
                    // main player to hold playback with setPlayWhenReady(false); play then uses
                    // the placement id, and the listener gets the holder and media.
                    Vungle.playAd(reportDialogItemHolder.owner.settings.getSettings().getVunglePlacementId(), new AdConfig(), new VungleInterstitialPlayListener(reportDialogItemHolder, media5));
                } else if (reportDialogItemHolder.owner.context.getString(R.string.ironsource).equals(adNetwork2)) {
                    ((EasyPlexMainPlayer) reportDialogItemHolder.owner.activity).prepareForAd();
                    ((PlayerController) ((EasyPlexMainPlayer) reportDialogItemHolder.owner.context).getPlayerController()).setPlayWhenReady(false);
                    IronSource.loadInterstitial();
                    // This branch only requests a load and registers the listener, which receives
                    // the holder and media; no show call happens here.
                    IronSource.setLevelPlayInterstitialListener(new IronSourceInterstitialListener(reportDialogItemHolder, media5));
                } else if (reportDialogItemHolder.owner.context.getString(R.string.appnext).equals(adNetwork2)) {
                    // Uses the interstitial already held by the owner and shows it directly; like
                    // the AppLovin branch, this one does not call setPlayWhenReady(false).
                    Interstitial interstitial = reportDialogItemHolder.owner.appnextInterstitial;
                    reportDialogItemHolder.owner.appnextInterstitial.setOnAdLoadedCallback(InterstitialLoadedCallback.INSTANCE);
                    reportDialogItemHolder.owner.appnextInterstitial.setOnAdOpenedCallback(InterstitialOpenedCallback.INSTANCE);
                    reportDialogItemHolder.owner.appnextInterstitial.setOnAdClickedCallback(InterstitialClickedCallback.INSTANCE);
                    reportDialogItemHolder.owner.appnextInterstitial.setOnAdClosedCallback(new AppnextInterstitialClosedCallback(reportDialogItemHolder, media5));
                    reportDialogItemHolder.owner.appnextInterstitial.setOnAdErrorCallback(InterstitialErrorCallback.INSTANCE);
                    interstitial.showAd();
                } else if (reportDialogItemHolder.owner.context.getString(R.string.unityads).equals(adNetwork2)) {
                    ReportDialogHolder reportDialogHolder = reportDialogItemHolder.owner;
                    ((EasyPlexMainPlayer) reportDialogHolder.activity).prepareForAd();
                    ((PlayerController) ((EasyPlexMainPlayer) reportDialogHolder.context).getPlayerController()).setPlayWhenReady(false);
                    // A missing interstitial placement shows the rewards-not-ready message instead
                    // of loading anything.
                    if (reportDialogHolder.settings.getSettings().getUnityInterstitialPlacementId() == null) {
                        Context context3 = reportDialogHolder.context;
                        PlaybackUtils.showMessage(context3, context3.getString(R.string.rewards_ads_not_ready));
                    } else {
                        UnityAds.load(reportDialogHolder.settings.getSettings().getUnityInterstitialPlacementId(), new UnityInterstitialLoadListener(reportDialogHolder, media5));
                    }
                } else if (reportDialogItemHolder.owner.context.getString(R.string.admob).equals(adNetwork2)) {
                    ReportDialogHolder reportDialogHolder = reportDialogItemHolder.owner;
                    ((EasyPlexMainPlayer) reportDialogHolder.activity).prepareForAd();
                    ((PlayerController) ((EasyPlexMainPlayer) reportDialogHolder.context).getPlayerController()).setPlayWhenReady(false);
                    AdRequest request = new AdRequest.Builder().build();
                    // A new request is built on each click; the static load only fetches the ad,
                    // and the load callback receives the owner and media.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(reportDialogHolder.context, reportDialogHolder.settings.getSettings().getAdmobInterstitialId(), request, new AdmobInterstitialLoadCallback(reportDialogHolder, media5));
                } else if (reportDialogItemHolder.owner.context.getString(R.string.facebook).equals(adNetwork2)) {
                    ReportDialogHolder reportDialogHolder = reportDialogItemHolder.owner;
                    ((EasyPlexMainPlayer) reportDialogHolder.activity).prepareForAd();
                    ((PlayerController) ((EasyPlexMainPlayer) reportDialogHolder.context).getPlayerController()).setPlayWhenReady(false);
                    InterstitialAd interstitialAd2 = new InterstitialAd(reportDialogHolder.context, reportDialogHolder.settings.getSettings().getFacebookInterstitialId());
                    // This branch only loads the ad; the listener receives the ad itself, the
                    // owner and the media.
                    interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(reportDialogHolder, interstitialAd2, media5)).build());
                } else if (reportDialogItemHolder.owner.context.getString(R.string.appodeal).equals(adNetwork2)) {
                    ReportDialogHolder reportDialogHolder = reportDialogItemHolder.owner;
                    ((EasyPlexMainPlayer) reportDialogHolder.activity).prepareForAd();
                    ((PlayerController) ((EasyPlexMainPlayer) reportDialogHolder.context).getPlayerController()).setPlayWhenReady(false);
                    // Here the callbacks are registered before show, the opposite order to the
                    // rewarded branch in case 1.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallbacks(reportDialogHolder, media5));
                    Appodeal.show(reportDialogHolder.activity, Appodeal.INTERSTITIAL);
                }
                // Dismissed for every network, including when no branch matched.
                dialog5.dismiss();
                return;
            case 6:
                DownloadHandler.DownloadHost downloadHost2 = (DownloadHandler.DownloadHost) this.first;
                Episode episode = (Episode) this.second;
                Dialog dialog6 = (Dialog) this.third;
                // Plays the first stream link of the episode, so an episode with an empty link
                // list makes get(0) throw.
                PlaybackUtils.playEpisode(downloadHost2.owner.context, ((StreamLink) episode.getStreamLinks().get(0)).getLink(), episode, downloadHost2.owner.options);
                // hide() leaves the dialog alive so it can be shown again, unlike the dismiss()
                // calls in the earlier cases.
                dialog6.hide();
                return;
            case 7:
                ContinueWatchingAdapter.ContinueWatchingHolder.StreamingDialogAction streamingDialogAction = (ContinueWatchingAdapter.ContinueWatchingHolder.StreamingDialogAction) this.first;
                Media media7 = (Media) this.second;
                Dialog dialog7 = (Dialog) this.third;
                // The first stream supplies both the link and the stream argument; media with no
                // streams makes get(0) throw.
                PlaybackUtils.playMedia(streamingDialogAction.holder.owner.context, ((MediaStream) media7.getStreams().get(0)).getLink(), media7, (MediaStream) media7.getStreams().get(0));
                dialog7.hide();
                return;
            default:
                // Any kind outside 0 to 7 lands here and is treated as the address-recommendation
                // click, with all three slots and the clicked view passed to the fragment's static
                // method.
                PYPLAddressRecommendationFragment.m((PYPLAddressRecommendationFragment) this.first, (PortableShippingAddressRequest) this.second, (AddressValidation) this.third, view);
                return;
        }
    }
}
