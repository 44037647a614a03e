/*
 * Handles a tap on a playback option or an ad option. The int mode set at construction decides how
 * the three Object fields are cast and which action runs. Most modes take the first stream URL
 * from a list and hand it, with the related episode or title, to a PlaybackUtils start method or a
 * holder's playStream, then hide the dialog. Mode 1 sends a VIEW intent to one fixed external
 * player package and falls back to a store intent when no activity answers. Mode 7 reads the
 * configured rewarded-ad platform, starts that SDK's ad and registers a listener built from the
 * holder, the quality and the item.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;

import ads.VideoEndedCallbacks;
import util.PlaybackUtils;
import anime.AnimeEpisode;
import media.MediaItem2;
import media.MediaItem3;
import media.Episode;
import app.data.model.MediaModel;
import responses.EpisodeStreamsResponse;
import app.data.sources.StreamSource;
import app.dialog.click.ExternalPlayerHelper;
import app.rewards.RewardEarnedListener;
import app.ui.callbacks.DownloadHandler;
import app.ui.details.DetailsEpisodeHolder;
import app.ui.episodes.AdmobContentCallback;
import app.ui.episodes.ApplovinRewardListener;
import app.ui.episodes.AppnextCloseCallback;
import app.ui.episodes.AppodealRewardCallbacks;
import episodes.EpisodeController;
import app.ui.episodes.FacebookAdListener;
import app.ui.episodes.IronsourceRewardListener;
import app.ui.episodes.UnityLoadListener;
import app.ui.handlers.EmptyAdLoadCallback;
import app.ui.episodes.VunglePlayCallback;
import app.ui.handlers.AdClickedHandler;
import app.ui.handlers.AdErrorHandler;
import app.ui.handlers.AdLoadedHandler;
import app.ui.handlers.AdOpenedHandler;
import app.ui.handlers.DetailsRowList;
import app.ui.handlers.QualitySelectListener;
import app.ui.handlers.PromptRowAdapter;

/**
 * Click listener for playback and rewarded ad options
 */
public final class RewardedAdClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 8 each have their own case, and any other value
     * falls to the default branch, which expects a DetailsEpisodeHolder source.
     */
    public final int mode;
    /**
     * Owner of the context and settings, cast per mode. Its concrete type must match mode or
     * onClick throws ClassCastException.
     */
    public final Object source;
    /**
     * Per-mode payload: a stream list in modes 0, 3, 4, 6, 8 and default; a string used as the
     * stream URL or type in modes 2 and 5; an item in modes 1 and 7.
     */
    public final Object data;
    /**
     * Holds an Episode, MediaItem3, MediaModel or EpisodeStreamsResponse depending on mode. It
     * holds a Context in mode 1 and the quality string in mode 7.
     */
    public final Object movie;
    /**
     * The dialog showing the options. The playback modes hide it, and mode 7 dismisses it.
     */
    public final Dialog dialog;

    /**
     * Stores the arguments without checks. Nothing is cast until onClick, so a mismatched mode
     * shows up only when the view is tapped.
     */
    public RewardedAdClickListener(Object source, Object data, Object movie, Dialog dialog, int mode) {
        this.mode = mode;
        this.source = source;
        this.data = data;
        this.movie = movie;
        this.dialog = dialog;
    }

    /**
     * Fixed to mode 6. The sources list goes into data and the model into movie, matching the
     * casts in case 6.
     */
    public RewardedAdClickListener(QualitySelectListener source, MediaModel movie, ArrayList sources, Dialog dialog) {
        this.mode = 6;
        this.source = source;
        this.movie = movie;
        this.data = sources;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // Only the first stream is played. An empty list throws IndexOutOfBoundsException
            // before the dialog is hidden, so it stays open.
            case 0: {
                PlaybackHolder host = (PlaybackHolder) source;
                ArrayList<StreamSource> sources = (ArrayList<StreamSource>) data;
                Episode episode = (Episode) movie;
                Dialog dialog = this.dialog;
                PlaybackUtils.startEpisode(host.holder.outer.context, sources.get(0).url, episode, host.holder.outer.settingsManager);
                dialog.hide();
                break;
            }
            case 1: {
                ExternalPlayerHelper host = (ExternalPlayerHelper) source;
                MediaItem2 movie = (MediaItem2) data;
                Context ctx = (Context) this.movie;
                Dialog dialog = this.dialog;
                Intent mxPlayerIntent = new Intent(Intent.ACTION_VIEW);
                mxPlayerIntent.setDataAndType(Uri.parse(movie.videoUrl), "video/*");
                mxPlayerIntent.setPackage("com.mxtech.videoplayer.ad");
                mxPlayerIntent.putExtra("title", movie.getTitle());
                // The poster extra is added and a new Bundle is returned. The user agent from
                // settings goes into that bundle under the User-Agent key, and the same bundle is
                // then attached under two extra names.
                Bundle bundle = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(mxPlayerIntent, "poster", movie.getPoster());
                android.support.v4.media.SharedHelpers.putUserAgent(host.holder.outer.settingsManager, bundle, "User-Agent");
                mxPlayerIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                mxPlayerIntent.putExtra("headers", bundle);
                mxPlayerIntent.putExtra("secure_uri", true);
                // The dialog is hidden only when the launch succeeds. When the fallback runs
                // instead, it stays open.
                try {
                    ctx.startActivity(mxPlayerIntent);
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // A fresh VIEW intent is built, so the package restriction and extras of the
                    // failed intent are not carried over to the store details URI.
                    mxPlayerIntent = new Intent(Intent.ACTION_VIEW);
                    android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=com.mxtech.videoplayer.ad", mxPlayerIntent, ctx, mxPlayerIntent);
                }
                break;
            }
            case 2: {
                DetailsRowList.MediaRow host = (DetailsRowList.MediaRow) source;
                String type = (String) data;
                MediaItem3 movie = (MediaItem3) this.movie;
                Dialog dialog = this.dialog;
                // Here data is the URL itself, not a list. The episode is the first entry of the
                // first AnimeEpisode; an item with no anime episodes, or an empty inner list,
                // throws IndexOutOfBoundsException.
                PlaybackUtils.startEpisode(host.outer.context, type, (Episode) ((AnimeEpisode) movie.getAnimeEpisodes().get(0)).getEpisodes().get(0), host.outer.settingsManager);
                dialog.hide();
                break;
            }
            case 3: {
                DetailsRowList.MediaRow.StreamCallback host = (DetailsRowList.MediaRow.StreamCallback) source;
                ArrayList<StreamSource> sources = (ArrayList<StreamSource>) data;
                MediaItem3 movie = (MediaItem3) this.movie;
                Dialog dialog = this.dialog;
                // Same episode lookup as mode 2, but the URL comes from the first source. This
                // path calls launchEpisode, where modes 0, 2, 4, 8 and default call startEpisode.
                PlaybackUtils.launchEpisode(host.row.outer.context, sources.get(0).url, (Episode) ((AnimeEpisode) movie.getAnimeEpisodes().get(0)).getEpisodes().get(0), host.row.outer.settingsManager);
                dialog.hide();
                break;
            }
            case 4: {
                DetailsRowList.MediaRow.ResolveCallback host = (DetailsRowList.MediaRow.ResolveCallback) source;
                ArrayList<StreamSource> sources = (ArrayList<StreamSource>) data;
                MediaItem3 movie = (MediaItem3) this.movie;
                Dialog dialog = this.dialog;
                // Reaches context and settings through the callback's parent row rather than
                // directly.
                PlaybackUtils.startEpisode(host.parent.outer.context, sources.get(0).url, (Episode) ((AnimeEpisode) movie.getAnimeEpisodes().get(0)).getEpisodes().get(0), host.parent.outer.settingsManager);
                dialog.hide();
                break;
            }
            case 5: {
                PromptRowAdapter.ItemViewHolder host = (PromptRowAdapter.ItemViewHolder) source;
                String type = (String) data;
                MediaModel movie = (MediaModel) this.movie;
                Dialog dialog = this.dialog;
                PromptRowAdapter promptAdapter = host.outer;
                // Movies go through startMovie with the adapter's own context and settings; data
                // is the stream string.
                PlaybackUtils.startMovie(promptAdapter.context, type, movie, promptAdapter.settingsManager);
                dialog.hide();
                break;
            }
            case 6: {
                QualitySelectListener host = (QualitySelectListener) source;
                MediaModel movie = (MediaModel) this.movie;
                ArrayList<StreamSource> sources = (ArrayList<StreamSource>) data;
                Dialog dialog = this.dialog;
                // Playback goes through the listener's parent with the first source URL and 0 as
                // the last argument, instead of through PlaybackUtils.
                host.parent.playStream(movie, sources.get(0).url, 0);
                dialog.hide();
                break;
            }
            case 7: {
                EpisodeController.EpisodeControllerHolder host = (EpisodeController.EpisodeControllerHolder) source;
                MediaItem3 movie = (MediaItem3) this.data;
                String quality = (String) this.movie;
                Dialog dialog = this.dialog;
                // The platform name from settings is compared against string resources in a fixed
                // order, and the first match wins. When none matches, no ad starts, but the dialog
                // is still dismissed below.
                String ads_platform = host.outer.settingsManager.getSettings().getRewardedAdPlatform();
                if (host.outer.context.getString(R.string.applovin).equals(ads_platform)) {
                    // showAd runs only when the ad reports ready. The listener is set in both
                    // cases, so later ad events reach ApplovinRewardListener with this quality and
                    // item.
                    if (host.outer.maxRewardedAd.isReady()) {
                        MaxRewardedAd maxRewardedAd = host.outer.maxRewardedAd;
                        maxRewardedAd.showAd();
                    }
                    host.outer.maxRewardedAd.setListener(new ApplovinRewardListener(host, quality, movie));
                } else if (host.outer.context.getString(R.string.vungle).equals(ads_platform)) {
                    host.outer.settingsManager.getSettings().getVungleRewardPlacement();
                    // The placement id is read from settings for each call. loadAd gets an
                    // EmptyAdLoadCallback, and playAd is called straight after on the same
                    // placement with a default AdConfig.
                    Vungle.loadAd(host.outer.settingsManager.getSettings().getVungleRewardPlacement(), new EmptyAdLoadCallback());
                    AdConfig adConfig = new AdConfig();
                    Vungle.playAd(host.outer.settingsManager.getSettings().getVungleRewardPlacement(), adConfig, new VunglePlayCallback(host, quality, movie));
                } else if (host.outer.context.getString(R.string.ironsource).equals(ads_platform)) {
                    // The rewarded video is shown for the configured placement first, and the
                    // listener carrying holder, quality and item is set after.
                    IronSource.showRewardedVideo(host.outer.settingsManager.getSettings().getIronsourceRewardPlacement());
                    IronSource.setRewardedVideoListener(new IronsourceRewardListener(host, quality, movie));
                } else if (host.outer.context.getString(R.string.appnext).equals(ads_platform)) {
                    // A new RewardedVideo is created on every tap. The loaded, opened and clicked
                    // handlers are shared singletons, while the close callback gets this ad, the
                    // quality and the item.
                    RewardedVideo rewardedVideo = new RewardedVideo(host.outer.context, host.outer.settingsManager.getSettings().getAppnextPlacementId());
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedHandler.INSTANCE);
                    rewardedVideo.setOnAdOpenedCallback(AdOpenedHandler.INSTANCE);
                    rewardedVideo.setOnAdClickedCallback(AdClickedHandler.INSTANCE);
                    rewardedVideo.setOnAdClosedCallback(new AppnextCloseCallback(host, rewardedVideo, quality, movie));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorHandler(host, 2));
                    rewardedVideo.setOnVideoEndedCallback(VideoEndedCallbacks.VIDEO_ENDED);
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                } else if (host.outer.context.getString(R.string.unityads).equals(ads_platform)) {
                    // Nothing is shown in this method. UnityLoadListener receives the holder,
                    // quality and item with the load.
                    UnityAds.load(host.outer.settingsManager.getSettings().getUnityRewardPlacement(), new UnityLoadListener(host, quality, movie));
                } else if (host.outer.context.getString(R.string.admob).equals(ads_platform)) {
                    // A null rewardedAd on the holder's outer object gets a short toast, and no ad
                    // is shown.
                    if (host.outer.rewardedAd == null) {
                        Toast.makeText(host.outer.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        host.outer.rewardedAd.setFullScreenContentCallback(new AdmobContentCallback(host));
                        // The context is cast to BaseActivity because show takes an activity. A
                        // context of any other kind throws ClassCastException.
                        host.outer.rewardedAd.show((BaseActivity) host.outer.context, new RewardEarnedListener(host, quality, movie));
                    }
                } else if (host.outer.context.getString(R.string.facebook).equals(ads_platform)) {
                    // Uses the interstitial id from settings. FacebookAdListener gets the ad,
                    // quality and item and is attached through the load config.
                    InterstitialAd ad = new InterstitialAd(host.outer.context, host.outer.settingsManager.getSettings().getFacebookInterstitialId());
                    FacebookAdListener callback = new FacebookAdListener(host, ad, quality, movie);
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(callback).build());
                } else if (host.outer.context.getString(R.string.appodeal).equals(ads_platform)) {
                    Appodeal.show((BaseActivity) host.outer.context, 128);
                    // The callbacks are registered after show is called and carry the holder,
                    // quality and item.
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallbacks(host, quality, movie));
                }
                // Runs after whichever platform branch ran, including none.
                dialog.dismiss();
                break;
            }
            case 8: {
                DownloadHandler.DownloadHost.HostResolveCallback host = (DownloadHandler.DownloadHost.HostResolveCallback) source;
                ArrayList<StreamSource> sources = (ArrayList<StreamSource>) data;
                Episode episode = (Episode) movie;
                Dialog dialog = this.dialog;
                // Same first-source playback as mode 0, with context and settings taken from the
                // callback's parent.
                PlaybackUtils.startEpisode(host.parent.outer.context, sources.get(0).url, episode, host.parent.outer.settingsManager);
                dialog.hide();
                break;
            }
            default: {
                DetailsEpisodeHolder host = (DetailsEpisodeHolder) source;
                ArrayList<StreamSource> sources = (ArrayList<StreamSource>) data;
                EpisodeStreamsResponse response = (EpisodeStreamsResponse) movie;
                Dialog dialog = this.dialog;
                // The response's first data entry is cast to Episode. Empty data or an empty
                // source list throws IndexOutOfBoundsException.
                PlaybackUtils.startEpisode(host.callback.parent.outer.context, sources.get(0).url, (Episode) response.getData().get(0), host.callback.parent.outer.settingsManager);
                dialog.hide();
                break;
            }
        }
    }
}
