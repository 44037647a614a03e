/*
 * Runs one of nine click actions on a stream-choice dialog, chosen by the type code fixed at
 * construction. Most cases take the VideoSource at position from a list and pass its URL, with an
 * episode or media item, to a PlaybackUtils method. Cases 1 and 3 instead start a rewarded or
 * interstitial ad from whichever network the app config names. Each case casts the generic target,
 * first and second fields to the types it expects, so the constructor arguments must match that
 * layout or a ClassCastException follows. In the ad cases, the chosen network's listener receives
 * the loader, the URL or episode, the item or context, and the index, and any later step happens
 * in those listeners. The dialog is then hidden, or dismissed in the two ad cases.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import episodes.EpisodeClickTarget;

import interstitials.AdMobInterstitialLoadCallback;
import interstitials.AppLovinInterstitialListener;
import interstitials.AppodealInterstitialCallback;
import interstitials.FacebookInterstitialListener;
import interstitials.InterstitialAdErrorHandler;
import interstitials.InterstitialManager;
import interstitials.IronSourceInterstitialListener;
import interstitials.UnityInterstitialLoadListener;
import interstitials.VungleInterstitialInit;
import interstitials.VungleInterstitialPubListener;

import java.util.ArrayList;

import media.EpisodeSection;
import media.MediaItem3;

import media.Episode;
import media.MediaItem2;
import media.StreamLink;

import movies.AppNextAdClickedHandler;
import movies.AppNextAdClosedHandler;
import app.ui.handlers.AdErrorLogger;
import app.ui.handlers.AdLoadedHandler;
import app.ui.handlers.AdOpenedHandler;
import movies.AppNextRewardedClickedHandler;
import app.ui.handlers.AdLoadedHandler2;
import movies.AppNextRewardedOpenedHandler;
import movies.AppodealRewardListener;
import app.ui.handlers.EarnedRewardListener;
import app.ui.handlers.InterstitialAdCallback;
import movies.LevelPlayRewardListener;
import app.ui.handlers.PlayerAdCallback;
import app.ui.handlers.RewardedAdManager;
import movies.RewardedMovieCallback;
import app.ui.handlers.UnityAdLoadListener;
import app.ui.handlers.EmptyAdLoadCallback;
import movies.VunglePubListener;

import responses.EpisodeStreamsResponse;

import seasons.Season;

import app.ui.callbacks.SeasonController;
import series.StreamOptionsCallback;

import sources.VideoSource;

import util.PlaybackUtils;

import watching.ContinueWatchingAdapter;
import watching.ContinueWatchingItemHolder;
import watching.FallbackStreamPickListener;
import watching.StreamPickListener;

/**
 * One class serves many dialog rows. Each instance keeps its own six values, none of which change
 * after construction, so repeated clicks on the same row run the same action with the same inputs.
 */
public final class AdOptionClickListener implements View.OnClickListener {
    // Selects which click action runs in onClick
    public final int type;
    /**
     * Owner of the action, cast to a different class in each case. Any type other than 0 through 8
     * falls to the default case, which expects a FallbackStreamPickListener here.
     */
    public final Object target;
    /**
     * Usually the raw ArrayList of VideoSource entries. Case 1 stores a MediaItem2 here, case 3 a
     * Context and case 7 an EpisodeStreamsResponse.
     */
    public final Object first;
    /**
     * Index chosen by the user. Cases that read a list need 0 <= position < size; otherwise get
     * throws IndexOutOfBoundsException before the dialog is touched.
     */
    public final int position;
    /**
     * Second payload: an Episode, MediaItem2, MediaItem3, stream URL String, EpisodeSection or
     * EpisodeStreamsResponse, depending on type.
     */
    public final Object second;
    /**
     * Dialog closed after the action. Most cases call hide(), which keeps it available to show
     * again; the two ad cases call dismiss().
     */
    public final Dialog dialog;

    /**
     * The two constructors differ only in whether position comes before or after second, so
     * callers can pass either order. Both fill the same fields the same way.
     */
    public AdOptionClickListener(Object target, Object first, int position, Object second, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.position = position;
        this.second = second;
        this.dialog = dialog;
    }

    /**
     * Same field layout as the other constructor, with position given after second.
     */
    public AdOptionClickListener(Object target, Object first, Object second, int position, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns at its end, so exactly one action runs per click. Values 0 to 8 have
        // explicit cases, and every other value, negative ones included, runs the default branch.
        switch (this.type) {
            case 0: {
                final EpisodeListController episodeListController = (EpisodeListController) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                Episode episode = (Episode) this.second;
                Dialog dialog = this.dialog;
                // Plays the picked source with the given episode, using the context and settings
                // manager reached through the controller's adapter. For example, position 1 with
                // three sources plays the second source's URL.
                PlaybackUtils.play(episodeListController.adapter.outer.context, ((VideoSource) sources.get(index)).url, episode, episodeListController.adapter.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 1: {
                final RewardedAdManager.RewardedLoader rewardedLoader = (RewardedAdManager.RewardedLoader) this.target;
                MediaItem2 mediaItem2 = (MediaItem2) this.first;
                int index = this.position;
                String streamUrl = (String) this.second;
                Dialog dialog = this.dialog;
                // The network name from config is compared by exact, case-sensitive equality with
                // fixed literals. Because equals is called on the literal, a null name matches no
                // branch, so no ad runs and the dialog is simply dismissed.
                String network = rewardedLoader.outer.adManager.getConfig().getAdNetwork();
                if ("Vungle".equals(network)) {
                    rewardedLoader.outer.adManager.getConfig().getVunglePlacementId();
                    // Starts a load for the placement with a callback that handles no events, then
                    // plays the same placement with a VunglePubListener that carries the URL, item
                    // and index.
                    Vungle.loadAd(rewardedLoader.outer.adManager.getConfig().getVunglePlacementId(), new EmptyAdLoadCallback());
                    VunglePubListener vunglePubListener = new VunglePubListener(rewardedLoader, streamUrl, mediaItem2, index);
                    AdConfig adConfig = new AdConfig();
                    Vungle.playAd(rewardedLoader.outer.adManager.getConfig().getVunglePlacementId(), adConfig, vunglePubListener);
                } else if ("AppNext".equals(network)) {
                    // A new rewarded video object is built on every click and wired with loaded,
                    // opened, clicked, closed, error and video-ended callbacks before loadAd and
                    // showAd are called. Only the closed handler receives the URL, item and index.
                    RewardedVideo rewardedVideo = new RewardedVideo(rewardedLoader.outer.context, rewardedLoader.outer.adManager.getConfig().getAppNextPlacementId());
                    AdLoadedHandler2 loadedHandler = AdLoadedHandler2.MAIN;
                    rewardedVideo.setOnAdLoadedCallback(loadedHandler);
                    AppNextRewardedOpenedHandler openedHandler = AppNextRewardedOpenedHandler.INSTANCE;
                    rewardedVideo.setOnAdOpenedCallback(openedHandler);
                    AppNextRewardedClickedHandler clickedHandler = AppNextRewardedClickedHandler.INSTANCE;
                    rewardedVideo.setOnAdClickedCallback(clickedHandler);
                    AppNextAdClosedHandler appNextAdClosedHandler = new AppNextAdClosedHandler(rewardedLoader, streamUrl, mediaItem2, index);
                    rewardedVideo.setOnAdClosedCallback(appNextAdClosedHandler);
                    AdErrorLogger appNextAdErrorHandler = AdErrorLogger.INSTANCE;
                    rewardedVideo.setOnAdErrorCallback(appNextAdErrorHandler);
                    rewardedVideo.setOnVideoEndedCallback(com.applovin.exoplayer2.f0_2.MOVIE_VIDEO_END);
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                } else if ("Ironsource".equals(network)) {
                    IronSource.showRewardedVideo(rewardedLoader.outer.adManager.getConfig().getIronSourcePlacementName());
                    LevelPlayRewardListener rewardListener = new LevelPlayRewardListener(rewardedLoader, streamUrl, mediaItem2, index);
                    IronSource.setLevelPlayRewardedVideoListener(rewardListener);
                } else if ("UnityAds".equals(network)) {
                    // This branch only loads. The load listener gets the loader, URL, item and
                    // index, so anything after the load happens there.
                    UnityAdLoadListener unityAdLoadListener = new UnityAdLoadListener(rewardedLoader, streamUrl, mediaItem2, index);
                    UnityAds.load(rewardedLoader.outer.adManager.getConfig().getUnityRewardedPlacementId(), unityAdLoadListener);
                } else if ("Admob".equals(network)) {
                    // Uses the rewarded ad already held by the loader's outer object rather than
                    // loading one on click.
                    RewardedAd rewardedAd = rewardedLoader.outer.rewardedAd;
                    // With no rewarded ad held, the user gets a short toast and nothing plays.
                    if (rewardedAd == null) {
                        Toast.makeText(rewardedLoader.outer.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        // PlayerAdCallback receives the full-screen events for this ad, and
                        // EarnedRewardListener, given the URL, item and index, receives the
                        // reward. The context must be a BaseActivity, or the cast in show throws
                        // ClassCastException.
                        PlayerAdCallback playerAdCallback = new PlayerAdCallback(rewardedLoader);
                        rewardedAd.setFullScreenContentCallback(playerAdCallback);
                        EarnedRewardListener earnedRewardListener = new EarnedRewardListener(rewardedLoader, streamUrl, mediaItem2, index);
                        rewardedLoader.outer.rewardedAd.show((BaseActivity) rewardedLoader.outer.context, earnedRewardListener);
                    }
                } else if ("Facebook".equals(network)) {
                    // A fresh interstitial is created per click and only loaded here. Its listener
                    // gets the ad instance itself along with the URL, item and index.
                    InterstitialAd interstitialAd = new InterstitialAd(rewardedLoader.outer.context, rewardedLoader.outer.adManager.getConfig().getFacebookPlacementId());
                    InterstitialAdCallback playerAdListener = new InterstitialAdCallback(rewardedLoader, interstitialAd, streamUrl, mediaItem2, index);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(playerAdListener).build());
                } else if ("Appodeal".equals(network)) {
                    // The cast requires the loader's context to be a BaseActivity. The registered
                    // callbacks receive the URL, item and index.
                    Appodeal.show((BaseActivity) rewardedLoader.outer.context, 128);
                    AppodealRewardListener adsCallback = new AppodealRewardListener(rewardedLoader, streamUrl, mediaItem2, index);
                    Appodeal.setRewardedVideoCallbacks(adsCallback);
                }
                // Dismissed whichever branch ran, including an unmatched network name or a
                // rewarded ad that was not ready.
                dialog.dismiss();
                return;
            }
            case 2: {
                final RewardedMovieCallback rewardedMovieCallback = (RewardedMovieCallback) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                MediaItem2 mediaItem2 = (MediaItem2) this.second;
                Dialog dialog = this.dialog;
                // Uses playWithHeaders with the ad manager of the callback's loader, not a
                // settings manager.
                PlaybackUtils.playWithHeaders(rewardedMovieCallback.loader.outer.context, ((VideoSource) sources.get(index)).url, mediaItem2, rewardedMovieCallback.loader.outer.adManager);
                dialog.hide();
                return;
            }
            case 3: {
                final InterstitialManager.InterstitialLoader interstitialLoader = (InterstitialManager.InterstitialLoader) this.target;
                // Here first holds the Context and second the Episode. All four locals are final
                // because the close lambda in the AppNext branch captures them.
                final Context context = (Context) this.first;
                final Episode episode = (Episode) this.second;
                final int index = this.position;
                Dialog dialog = this.dialog;
                // The network name comes from the manager's settings. The first test compares it
                // with a string resource and the rest with literals; a null name matches none of
                // them.
                String network = interstitialLoader.manager.settings.getConfig().getAdNetwork();
                if (context.getString(R.string.applovin).equals(network)) {
                    // A missing AppLovin interstitial id shows the not-ready message and skips the
                    // ad.
                    if (interstitialLoader.manager.settings.getConfig().getAppLovinInterstitialId() == null) {
                        PlaybackUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // The manager's shared interstitial gets a new listener on each click but
                        // is shown only if already loaded. When it is not ready, nothing is shown
                        // and the listener stays attached.
                        MaxInterstitialAd maxAd = interstitialLoader.manager.maxAd;
                        interstitialLoader.manager.maxAd.setListener(new AppLovinInterstitialListener(interstitialLoader, episode, index, context));
                        if (maxAd.isReady()) {
                            maxAd.showAd();
                        }
                    }
                } else if ("Vungle".equals(network)) {
                    interstitialLoader.manager.settings.getConfig().getVunglePlacementId();
                    new VungleInterstitialInit();
                    VungleInterstitialPubListener vungleInterstitialPubListener = new VungleInterstitialPubListener(interstitialLoader, episode, index, context);
                    AdConfig adConfig = new AdConfig();
                    // Plays the configured placement directly, with a listener that receives the
                    // loader, episode, index and context.
                    Vungle.playAd(interstitialLoader.manager.settings.getConfig().getVunglePlacementId(), adConfig, vungleInterstitialPubListener);
                } else if ("Ironsource".equals(network)) {
                    // Requests an interstitial load and registers a listener given the episode,
                    // index and context. No show call is made in this branch.
                    IronSource.loadInterstitial();
                    IronSourceInterstitialListener ironSourceInterstitialListener = new IronSourceInterstitialListener(interstitialLoader, episode, index, context);
                    IronSource.setLevelPlayInterstitialListener(ironSourceInterstitialListener);
                } else if ("AppNext".equals(network)) {
                    // A new interstitial is built per click. Closing it calls
                    // interstitialLoader.onAdClosed with the captured episode, index and context.
                    Interstitial interstitial = new Interstitial(context, interstitialLoader.manager.settings.getConfig().getAppNextPlacementId());
                    AdLoadedHandler appNextAdLoadedHandler = AdLoadedHandler.PLAYER;
                    interstitial.setOnAdLoadedCallback(appNextAdLoadedHandler);
                    AdOpenedHandler appNextAdOpenedHandler = AdOpenedHandler.PLAYER;
                    interstitial.setOnAdOpenedCallback(appNextAdOpenedHandler);
                    AppNextAdClickedHandler appNextAdClickedHandler = AppNextAdClickedHandler.INSTANCE;
                    interstitial.setOnAdClickedCallback(appNextAdClickedHandler);
                    interstitial.setOnAdClosedCallback(() -> interstitialLoader.onAdClosed(episode, index, context));
                    InterstitialAdErrorHandler interstitialAdErrorHandler = InterstitialAdErrorHandler.INSTANCE;
                    interstitial.setOnAdErrorCallback(interstitialAdErrorHandler);
                    interstitial.showAd();
                } else if ("UnityAds".equals(network)) {
                    // Unity and AdMob both check first for a null placement or unit id and show
                    // the not-ready message instead of loading. Otherwise they only load, handing
                    // the episode, index and context to a load listener.
                    if (interstitialLoader.manager.settings.getConfig().getUnityInterstitialPlacementId() == null) {
                        PlaybackUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        UnityAds.load(interstitialLoader.manager.settings.getConfig().getUnityInterstitialPlacementId(), new UnityInterstitialLoadListener(interstitialLoader, context, episode, index));
                    }
                } else if ("Admob".equals(network)) {
                    if (interstitialLoader.manager.settings.getConfig().getAdMobInterstitialId() == null) {
                        PlaybackUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // A fresh default AdRequest is built for every load.
                        AdRequest request = new AdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, interstitialLoader.manager.settings.getConfig().getAdMobInterstitialId(), request, new AdMobInterstitialLoadCallback(interstitialLoader, context, episode, index));
                    }
                } else if ("Facebook".equals(network)) {
                    InterstitialAd interstitialAd = new InterstitialAd(context, interstitialLoader.manager.settings.getConfig().getFacebookPlacementId());
                    FacebookInterstitialListener interstitialAdListener = new FacebookInterstitialListener(interstitialLoader, interstitialAd, episode, index, context);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                } else if ("Appodeal".equals(network)) {
                    AppodealInterstitialCallback interstitialCallback = new AppodealInterstitialCallback(interstitialLoader, context, episode, index);
                    Appodeal.setInterstitialCallbacks(interstitialCallback);
                    // Callbacks are registered before show, and the context must be an Activity
                    // for the cast to succeed.
                    Appodeal.show((android.app.Activity) context, Appodeal.INTERSTITIAL);
                }
                // Dismissed for every network branch, including an unmatched name.
                dialog.dismiss();
                return;
            }
            case 4: {
                final EpisodeClickTarget episodeClickTarget = (EpisodeClickTarget) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                MediaItem3 mediaItem3 = (MediaItem3) this.second;
                Dialog dialog = this.dialog;
                // Only the source is chosen by position. The episode is always the first episode
                // of the first season of the MediaItem3, so an empty seasons or episodes list
                // throws IndexOutOfBoundsException.
                PlaybackUtils.play(episodeClickTarget.holder.outer.context, ((VideoSource) sources.get(index)).url, (Episode) ((Season) mediaItem3.getSeasons().get(0)).getEpisodes().get(0), episodeClickTarget.holder.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 5: {
                final StreamOptionsCallback streamOptionsCallback = (StreamOptionsCallback) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                Episode episode = (Episode) this.second;
                Dialog dialog = this.dialog;
                // Same action as case 0, reached through a StreamOptionsCallback's adapter.
                PlaybackUtils.play(streamOptionsCallback.adapter.outer.context, ((VideoSource) sources.get(index)).url, episode, streamOptionsCallback.adapter.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 6: {
                final SeasonController seasonController = (SeasonController) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                Episode episode = (Episode) this.second;
                Dialog dialog = this.dialog;
                // Uses playFallback rather than play, with the context and settings manager held
                // by the controller's listener handler.
                PlaybackUtils.playFallback(seasonController.listener.handler.context, ((VideoSource) sources.get(index)).url, episode, seasonController.listener.handler.settingsManager);
                dialog.hide();
                return;
            }
            case 7: {
                final ContinueWatchingItemHolder continueWatchingItemHolder = (ContinueWatchingItemHolder) this.target;
                // Here first is an EpisodeStreamsResponse, not a sources list. Position indexes
                // the stream links of the response's first episode, and that link's URL goes to
                // handleOption along with the row, response, section and index.
                EpisodeStreamsResponse commentsResponse = (EpisodeStreamsResponse) this.first;
                EpisodeSection episodeSection = (EpisodeSection) this.second;
                int index = this.position;
                Dialog dialog = this.dialog;
                ContinueWatchingAdapter.ViewHolder.handleOption(continueWatchingItemHolder.row, commentsResponse, episodeSection, index, ((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreamLinks().get(index)).getUrl());
                dialog.hide();
                return;
            }
            case 8: {
                final StreamPickListener streamPickListener = (StreamPickListener) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                EpisodeStreamsResponse commentsResponse = (EpisodeStreamsResponse) this.second;
                Dialog dialog = this.dialog;
                // Plays the chosen source with the first episode of the response held in second;
                // an empty episodes list throws.
                PlaybackUtils.play(streamPickListener.holder.row.owner.context, ((VideoSource) sources.get(index)).url, (Episode) commentsResponse.getEpisodes().get(0), streamPickListener.holder.row.owner.settingsManager);
                dialog.hide();
                return;
            }
            default: {
                final FallbackStreamPickListener fallbackStreamPickListener = (FallbackStreamPickListener) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                EpisodeStreamsResponse commentsResponse = (EpisodeStreamsResponse) this.second;
                Dialog dialog = this.dialog;
                // Same as case 8 but calls playFallback. Any type outside 0 to 8 lands here, so
                // target must then be a FallbackStreamPickListener.
                PlaybackUtils.playFallback(fallbackStreamPickListener.holder.row.owner.context, ((VideoSource) sources.get(index)).url, (Episode) commentsResponse.getEpisodes().get(0), fallbackStreamPickListener.holder.row.owner.settingsManager);
                dialog.hide();
                return;
            }
        }
    }
}
