/*
 * Handles a click on one entry of a stream or link picker, with the integer kind choosing the
 * action. Each branch casts owner and payload to the pair its kind expects, uses position to index
 * the chosen video or link, and then closes dialog. Most kinds hand the link and its episode or
 * media item to a PlaybackUtils helper. Kind 0 builds an intent for an external player and falls
 * back to its store page. Kind 3 first plays an ad from the network named in settings, passing the
 * response and position to that network's listener. An owner or payload of the wrong type for the
 * kind throws ClassCastException at the cast.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.player.activities.UnityAdsListener;
import com.pandaflix.ui.player.activities.VungleListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import ads.AdmobAdListener;
import app.ui.handlers.AppnextClickedCallback;
import ads.AppnextCloseListener;
import app.ui.handlers.AdLoadedHandler2;
import app.ui.handlers.AppnextOpenedCallback;
import ads.ApplovinAdListener;
import ads.AppodealAdListener;
import ads.IronSourceAdListener;
import app.ui.callbacks.DownloadHandler;
import episodes.EpisodeController;
import app.ui.handlers.DetailsRowList;
import settings.AnimeStatusHelper;
import links.LinkItem;
import media.Episode;
import media.StreamLink;
import media.MediaItem3;
import responses.EpisodeStreamsResponse;
import anime.AnimeEpisode;
import app.ui.handlers.StreamingAdapter;
import util.PlaybackUtils;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Host object for the branch; each kind casts it to a different type, so it must match kind.
     */
    public final Object owner;
    /**
     * Data the link is read from: an EpisodeStreamsResponse, an Episode or a MediaItem3, depending
     * on kind.
     */
    public final Object payload;
    /**
     * Index into the chosen list of videos or links; a value outside that list throws
     * IndexOutOfBoundsException at the get.
     */
    public final int position;
    /**
     * Picker dialog closed after the action: kind 3 dismisses it, the other kinds hide it, and
     * kind 0 hides it only once the player has started.
     */
    public final Dialog dialog;
    // Selects which of the click actions below runs
    public final int kind;

    /**
     * Stores the arguments as given; nothing is checked until a click casts them.
     */
    public ActionClickListener(Object owner, Object payload, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AnimeDetailsActivity.AnimeDetailsCallbacks animeDetailsCallbacks = (AnimeDetailsActivity.AnimeDetailsCallbacks) this.owner;
                EpisodeStreamsResponse commentsResponse = (EpisodeStreamsResponse) this.payload;
                int position = this.position;
                Dialog dialog = this.dialog;
                // Stops with NullPointerException before any intent is built if the callbacks
                // object is null.
                Objects.requireNonNull(animeDetailsCallbacks);
                // Hand the stream over to VLC
                Intent intent = new Intent("android.intent.action.VIEW");
                // The link is taken from the first episode's videos at position, so a response
                // with no episodes, or a position beyond that episode's videos, throws
                // IndexOutOfBoundsException here.
                intent.setDataAndType(Uri.parse(((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getVideos().get(position)).getLink()), "video/*");
                // Restricting the intent to one package is what makes a missing player raise
                // ActivityNotFoundException below instead of opening a chooser.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", ((Episode) commentsResponse.getEpisodes().get(0)).getName());
                intent.putExtra("poster", ((Episode) commentsResponse.getEpisodes().get(0)).getPoster());
                Bundle bundle = new Bundle();
                // A User-Agent entry from the status helper goes into the bundle, which is then
                // attached under both header extra keys.
                android.support.v4.media.SharedHelpers.putUserAgent(animeDetailsCallbacks.outer.statusHelper, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeDetailsCallbacks.outer.startActivity(intent);
                    // Hiding comes after startActivity, so when the player is missing the picker
                    // stays on screen while the store page opens.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // VLC is missing: open its store page
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    // If no app handles the market link either, the user is told so.
                    try {
                        animeDetailsCallbacks.outer.startActivity(marketIntent);
                    } catch (ActivityNotFoundException noStore) {
                        PlaybackUtils.showToast(animeDetailsCallbacks.outer, animeDetailsCallbacks.outer.getString(R.string.no_player_or_store));
                    }
                }
                return;
            }
            case 1: {
                AnimeEpisodesAdapter.AnimeEpisodeHolder animeEpisodeHolder = (AnimeEpisodesAdapter.AnimeEpisodeHolder) this.owner;
                Episode episode = (Episode) this.payload;
                int position = this.position;
                Dialog dialog = this.dialog;
                // Kind 1 plays the video at position from the given episode, using the owning
                // adapter's context and status helper.
                PlaybackUtils.openEpisodeLink(animeEpisodeHolder.outer.context, ((StreamLink) episode.getVideos().get(position)).getLink(), episode, animeEpisodeHolder.outer.statusHelper);
                dialog.hide();
                return;
            }
            case 2: {
                DetailsRowList.MediaRow episodeAdapter = (DetailsRowList.MediaRow) this.owner;
                MediaItem3 mediaItem3 = (MediaItem3) this.payload;
                int position = this.position;
                Dialog dialog = this.dialog;
                // The episode is always the first episode of the first season, so position only
                // picks among that episode's videos; an empty season or episode list throws
                // IndexOutOfBoundsException.
                PlaybackUtils.startEpisodeLink(episodeAdapter.outer.context,
                        ((StreamLink) ((Episode) ((AnimeEpisode) mediaItem3.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(position)).getLink(),
                        (Episode) ((AnimeEpisode) mediaItem3.getSeasons().get(0)).getEpisodes().get(0), episodeAdapter.outer.statusHelper);
                dialog.hide();
                return;
            }
            case 3: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.owner;
                EpisodeStreamsResponse commentsResponse = (EpisodeStreamsResponse) this.payload;
                int position = this.position;
                Dialog dialog = this.dialog;
                int requestCode = EasyPlexMainPlayer.REQUEST_CODE;
                // Show a rewarded ad from the configured network before playback
                String adNetwork = easyPlexMainPlayer.settingsManager.getSettings().getRewardedAdNetwork();
                if (easyPlexMainPlayer.getString(R.string.unityads).equals(adNetwork)) {
                    // Without a Unity rewarded ID the user gets a not-ready toast and no ad is
                    // loaded.
                    if (easyPlexMainPlayer.settingsManager.getSettings().getUnityRewardedId() == null) {
                        PlaybackUtils.showToast(easyPlexMainPlayer, easyPlexMainPlayer.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // The listener receives the response and position, which carries the
                        // picked stream into the ad flow.
                        UnityAds.load(easyPlexMainPlayer.settingsManager.getSettings().getUnityRewardedId(), new UnityAdsListener(easyPlexMainPlayer, commentsResponse, position));
                    }
                } else if (easyPlexMainPlayer.getString(R.string.applovin).equals(adNetwork)) {
                    // AppLovin is used only when its interstitial ID is non-null and non-empty;
                    // otherwise this network does nothing on the click.
                    if (easyPlexMainPlayer.settingsManager.getSettings().getApplovinInterstitialId() != null && !easyPlexMainPlayer.settingsManager.getSettings().getApplovinInterstitialId().isEmpty()) {
                        MaxInterstitialAd maxInterstitialAd = easyPlexMainPlayer.maxInterstitialAd;
                        // The listener is attached before the readiness check, so it is set even
                        // when the ad is not ready, in which case showAd is not called and nothing
                        // appears.
                        easyPlexMainPlayer.maxInterstitialAd.setListener(new ApplovinAdListener(easyPlexMainPlayer, commentsResponse, position));
                        if (maxInterstitialAd.isReady()) {
                            maxInterstitialAd.showAd();
                        }
                    }
                } else if (easyPlexMainPlayer.getString(R.string.vungle).equals(adNetwork)) {
                    easyPlexMainPlayer.settingsManager.getSettings().getVungleRewardedId();
                    // Vungle plays directly with a default AdConfig, without a separate load step
                    // in this branch.
                    Vungle.playAd(easyPlexMainPlayer.settingsManager.getSettings().getVungleRewardedId(), new AdConfig(), new VungleListener(easyPlexMainPlayer, commentsResponse, position));
                } else if (easyPlexMainPlayer.getString(R.string.ironsource).equals(adNetwork)) {
                    // IronSource loads an interstitial and registers a listener holding the
                    // response and position; this branch makes no show call.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceAdListener(easyPlexMainPlayer, commentsResponse, position));
                } else if (easyPlexMainPlayer.getString(R.string.appnext).equals(adNetwork)) {
                    // A new Appnext interstitial is built on each click with the placement ID from
                    // settings; of its callbacks, only the close listener holds the response and
                    // position.
                    Interstitial interstitial = new Interstitial(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getAppnextPlacementId());
                    interstitial.setOnAdLoadedCallback(AdLoadedHandler2.MAIN);
                    interstitial.setOnAdOpenedCallback(AppnextOpenedCallback.INSTANCE);
                    interstitial.setOnAdClickedCallback(AppnextClickedCallback.INSTANCE);
                    interstitial.setOnAdClosedCallback(new AppnextCloseListener(easyPlexMainPlayer, commentsResponse, position));
                    interstitial.setOnAdErrorCallback(callbacks.InterstitialErrorCallback.INSTANCE);
                    interstitial.showAd();
                } else if (easyPlexMainPlayer.getString(R.string.admob).equals(adNetwork)) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // AdMob gets a default AdRequest, and the listener passed to load receives the
                    // response and position.
                    InterstitialAd.load(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getAdmobInterstitialId(), adRequest, new AdmobAdListener(easyPlexMainPlayer, commentsResponse, position));
                } else if (easyPlexMainPlayer.getString(R.string.appodeal).equals(adNetwork)) {
                    Appodeal.show(easyPlexMainPlayer, 3);
                    Appodeal.setInterstitialCallbacks(new AppodealAdListener(easyPlexMainPlayer, commentsResponse, position));
                }
                // Dismissal runs after whichever branch matched, including when no ad was shown.
                dialog.dismiss();
                return;
            }
            case 4: {
                EpisodeController.EpisodeControllerHolder episodeControllerHolder = (EpisodeController.EpisodeControllerHolder) this.owner;
                MediaItem3 mediaItem3 = (MediaItem3) this.payload;
                int position = this.position;
                Dialog dialog = this.dialog;
                // Uses the same first-season, first-episode lookup as kind 2, but goes through
                // openEpisodeLink and passes the holder's settings manager rather than a status
                // helper.
                PlaybackUtils.openEpisodeLink(episodeControllerHolder.outer.context,
                        ((StreamLink) ((Episode) ((AnimeEpisode) mediaItem3.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(position)).getLink(),
                        (Episode) ((AnimeEpisode) mediaItem3.getSeasons().get(0)).getEpisodes().get(0), episodeControllerHolder.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 5: {
                DownloadHandler.DownloadHost downloadHost = (DownloadHandler.DownloadHost) this.owner;
                Episode episode = (Episode) this.payload;
                int position = this.position;
                Dialog dialog = this.dialog;
                // Same as kind 1, with the context and status helper taken from the download
                // host's outer object.
                PlaybackUtils.openEpisodeLink(downloadHost.outer.context, ((StreamLink) episode.getVideos().get(position)).getLink(), episode, downloadHost.outer.statusHelper);
                dialog.hide();
                return;
            }
            default: {
                StreamingAdapter.StreamingHolder.StreamingDialogAction streamingDialogAction = (StreamingAdapter.StreamingHolder.StreamingDialogAction) this.owner;
                MediaItem3 mediaItem3 = (MediaItem3) this.payload;
                int position = this.position;
                Dialog dialog = this.dialog;
                Context context = streamingDialogAction.holder.outer.context;
                // Any other kind reads the LinkItem at position from the media item's links and
                // passes both its link string and the item itself to openAnimeSource.
                String link = ((LinkItem) mediaItem3.getLinks().get(position)).getLink();
                AnimeStatusHelper statusHelper = streamingDialogAction.holder.outer.statusHelper;
                PlaybackUtils.openAnimeSource(context, link, mediaItem3, (LinkItem) mediaItem3.getLinks().get(position));
                dialog.hide();
                return;
            }
        }
    }
}
