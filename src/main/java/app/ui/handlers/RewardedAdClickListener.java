/*
 * Handles taps in the stream and rewarded ad dialogs, with kind choosing how the untyped owner,
 * options and item are cast. The playback kinds (0, 2, 3 and any value above 3) take the first
 * Episode from the options list, send its url to a player and then hide the dialog. Kind 1 instead
 * shows a rewarded ad from the network named in the settings. It registers a network-specific
 * listener that holds the details callbacks, the type and the media item, so playback continues
 * from that listener, and then dismisses the dialog.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;

import ads.VideoEndedCallbacks;
import anime.AnimeEpisode;
import app.ui.callbacks.EpisodeCallbacks;
import media.MediaItem3;
import episodes.SerieHostsCallback;
import media.MediaItem2;
import streams.StreamLink;
import util.PlaybackUtils;
import rewards.RewardEarnedHandler;
import streams.Episode;

/**
 * click listener for the stream and rewarded ad dialogs
 * the kind field picks which branch runs
 */
public final class RewardedAdClickListener implements View.OnClickListener {

    public final Object owner;
    public final Object item;
    public final Object options;
    public final Dialog dialog;
    public final int kind;

    /**
     * Arguments arrive in the order owner, options, item. Kind 1 callers pass the MediaItem3 as
     * options and the type string as item, and that branch casts them back the same way.
     */
    public RewardedAdClickListener(Object owner, Object options, Object item, Dialog dialog, int kind) {
        this.kind    = kind;
        this.owner    = owner;
        this.options      = options;
        this.item      = item;
        this.dialog  = dialog;
    }

    /**
     * This constructor fixes kind 3 for the episode details path, with the list stored as options.
     */
    public RewardedAdClickListener(EpisodeCallbacks episodeCallbacks, MediaItem2 mediaItem2, ArrayList arrayList, Dialog dialog) {
        this.kind    = 3;
        this.owner    = episodeCallbacks;
        this.item      = mediaItem2;
        this.options      = arrayList;
        this.dialog  = dialog;
    }

    @Override
    public void onClick(View view) {

        /**
         * each variant casts owner, options and item to the types its caller passed
         * the kind field determines which branch runs
         */
        switch (kind) {
            case 0:
                /** play the first stream option */
                MovieHostsCallback movieHostsCallback = (MovieHostsCallback) owner;
                MediaItem2 mediaItem2 = (MediaItem2) item;
                // Kind 0 ignores any choice and always plays entry 0 of the options list, so an
                // empty list throws IndexOutOfBoundsException.
                PlaybackUtils.openMediaLink(movieHostsCallback.viewHolder.outer.context, ((Episode) ((ArrayList) options).get(0)).url, mediaItem2, movieHostsCallback.viewHolder.outer.settingsManager);
                dialog.hide();
                return;
            case 1:
                /** show a rewarded ad from the configured network */
                AdDetailsRowList.DetailsCallbacks detailsCallbacks = (AdDetailsRowList.DetailsCallbacks) owner;
                MediaItem3 mediaItem3 = (MediaItem3) options;
                String type = (String) item;
                Dialog rewardDialog = dialog;
                // The loading toast appears before any network is tried, even when the configured
                // network matches none of the branches.
                Toast.makeText(detailsCallbacks.outer.context, R.string.loading_rewards, Toast.LENGTH_SHORT).show();
                String network = detailsCallbacks.outer.settingsManager.getSettings().getDefaultRewardedNetworkAds();
                // Each branch compares a string resource against the configured value. A null or
                // unknown network therefore matches nothing, and only the toast and the dismiss
                // run.
                if (detailsCallbacks.outer.context.getString(R.string.applovin).equals(network)) {
                    // The AppLovin ad is shown only if it is already loaded, but its listener is
                    // installed either way.
                    if (detailsCallbacks.outer.maxRewardedAd.isReady()) {
                        MaxRewardedAd maxRewardedAd = detailsCallbacks.outer.maxRewardedAd;
                        maxRewardedAd.showAd();
                    }
                    detailsCallbacks.outer.maxRewardedAd.setListener(new RewardedAdListener(detailsCallbacks, type, mediaItem3));
                } else if (detailsCallbacks.outer.context.getString(R.string.vungle).equals(network)) {
                    Vungle.playAd(detailsCallbacks.outer.settingsManager.getSettings().getVungleRewardPlacementId(),
                    new AdConfig(),
                    new VungleListener(detailsCallbacks, type, mediaItem3));
                } else if (detailsCallbacks.outer.context.getString(R.string.ironsource).equals(network)) {
                    IronSource.showRewardedVideo(detailsCallbacks.outer.settingsManager.getSettings().getIronsourceRewardPlacementName());
                    IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedListener(detailsCallbacks, type, mediaItem3));
                } else if (detailsCallbacks.outer.context.getString(R.string.appnext).equals(network)) {
                    // Appnext gets a new RewardedVideo on every tap. All callbacks are set before
                    // loadAd and showAd, and only the closed and error callbacks hold the details
                    // callbacks.
                    RewardedVideo rewardedVideo = new RewardedVideo(detailsCallbacks.outer.context, detailsCallbacks.outer.settingsManager.getSettings().getAppNextPlacementId());
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedHandler.DEFAULT);
                    rewardedVideo.setOnAdOpenedCallback(AdOpenedHandler.MAIN);
                    rewardedVideo.setOnAdClickedCallback(AdClickedHandler.INSTANCE);
                    rewardedVideo.setOnAdClosedCallback(new AdClosedListener(detailsCallbacks, type, mediaItem3));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorHandler(detailsCallbacks, 0));
                    rewardedVideo.setOnVideoEndedCallback(VideoEndedCallbacks.VIDEO_ENDED);
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                } else if (detailsCallbacks.outer.context.getString(R.string.unityads).equals(network)) {
                    // Unity Ads is loaded with a listener that holds the type and item; this
                    // branch makes no show call.
                    UnityAds.load(detailsCallbacks.outer.settingsManager.getSettings().getUnityRewardAdUnitId(), new UnityAdsListener(detailsCallbacks, type, mediaItem3));
                } else if (detailsCallbacks.outer.context.getString(R.string.admob).equals(network)) {
                    RewardedAd rewardedAd = detailsCallbacks.outer.rewardedAd;
                    // AdMob uses an ad already loaded into the outer field. When that field is
                    // null, the user sees a toast and no ad is shown.
                    if (rewardedAd == null) {
                        Toast.makeText(detailsCallbacks.outer.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        rewardedAd.setFullScreenContentCallback(new AdDismissCallback(detailsCallbacks));
                        // Showing the ad casts the context to BaseActivity, so the outer context
                        // must be that activity. The reward handler receives the type and item
                        // along with a fixed 3.
                        detailsCallbacks.outer.rewardedAd.show((BaseActivity) detailsCallbacks.outer.context, new RewardEarnedHandler(detailsCallbacks, type, mediaItem3, 3));
                    }
                } else if (detailsCallbacks.outer.context.getString(R.string.facebook).equals(network)) {
                    // Facebook creates a new interstitial from the reward unit id and passes the
                    // ad itself to its listener before loading.
                    InterstitialAd interstitialAd = new InterstitialAd(detailsCallbacks.outer.context, detailsCallbacks.outer.settingsManager.getSettings().getFacebookRewardUnitId());
                    InterstitialListener listener = new InterstitialListener(detailsCallbacks, interstitialAd, type, mediaItem3);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                } else if (detailsCallbacks.outer.context.getString(R.string.appodeal).equals(network)) {
                    // Appodeal shows a rewarded video on the activity and then registers callbacks
                    // that carry the type and item.
                    Appodeal.show((BaseActivity) detailsCallbacks.outer.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealTypedRewardCallback(detailsCallbacks, type, mediaItem3));
                }
                // Unlike the other kinds, this branch dismisses rather than hides the dialog, and
                // it runs after every network branch.
                rewardDialog.dismiss();
                return;
            case 2:
                /** play the first stream option for the first episode */
                AdDetailsRowList.DetailsCallbacks.SeasonCallbacks seasonCallbacks = (AdDetailsRowList.DetailsCallbacks.SeasonCallbacks) owner;
                MediaItem3 seasonItem = (MediaItem3) item;
                // Kind 2 plays the first option's url with the first stream link of the item's
                // first anime episode, so each of these lists must be non-empty.
                PlaybackUtils.playEpisodeLink(seasonCallbacks.group.outer.context, ((Episode) ((ArrayList) options).get(0)).url, (StreamLink) ((AnimeEpisode) seasonItem.getAnimeEpisodes().get(0)).getStreamLinks().get(0), seasonCallbacks.group.outer.settingsManager);
                dialog.hide();
                return;
            case 3:
                /** hand the first stream option to the episode details screen */
                EpisodeCallbacks episodeCallbacks = (EpisodeCallbacks) owner;
                MediaItem2 episodeItem = (MediaItem2) item;
                ArrayList arrayList = (ArrayList) options;
                Dialog episodeDialog = dialog;
                EpisodeDetailsActivity episodeDetailsActivity = episodeCallbacks.activity;
                String url = ((Episode) arrayList.get(0)).url;
                int marker = EpisodeDetailsActivity.INIT_MARKER;
                // Kind 3 leaves playback to the episode details activity, passing it the item and
                // the first option's url.
                episodeDetailsActivity.playEpisodeStream(episodeItem, url);
                episodeDialog.hide();
                return;
            default:
                SerieHostsCallback serieHostsCallback = (SerieHostsCallback) owner;
                MediaItem3 serieItem = (MediaItem3) item;
                // Any other kind plays the first option through playSerieLink, using the context
                // and settings from the holder's group.
                PlaybackUtils.playSerieLink(serieHostsCallback.holder.group.outer.context, ((Episode) ((ArrayList) options).get(0)).url, serieItem, serieHostsCallback.holder.group.outer.settingsManager);
                dialog.hide();
                return;
        }
    }
}
