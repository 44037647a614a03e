/*
 * Tests the ad callback classes used by lists, holders and screens: each simulated ad event
 * (reward earned, dismissed, failed to load or show, closed) must open EasyPlexMainPlayer with the
 * exact item and an expected position. Some callbacks must also load or clear the owner's stored
 * ad, which the tests read through its outer field. Each test fires the ad SDK call and then
 * checks through assertPlays, so the callback is expected to have run by the time the started
 * intent is read. The final test checks that the logging and no-op callbacks start nothing and
 * show no toast.
 */
package app.ui.handlers;

import static app.ui.handlers.RewardedDialogTest.settings;
import static app.ui.handlers.RewardedDialogTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.click.AdClickListener;
import app.ui.click.AdErrorCallback;
import app.ui.click.AdLoadListener;
import app.ui.click.AdLoadedListener;
import app.ui.click.AdOpenedListener;
import app.ui.click.AdPlayListener;
import app.ui.click.AnimeEpisodesAdapter;
import app.ui.callbacks.VungleLoadCallback;
import episodes.EpisodeController;
import media.MediaItem2;
import model.Episode;

/** The ad callbacks of the lists and holders: each ad ends in playback of its item. */
@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {

    private BaseActivity activity;

    @Before
    public void setUp() {
        // Empty settings, so no ad network options affect the callbacks.
        settings("{}");
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** Picks the first server of the episode's servers list. */
    private static void pickServer() {
        // Idles so the server chooser posted by the callback exists before it is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.Shadows.shadowOf(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView())
                .performItemClick(0);
    }

    /**
     * assertSame requires the intent to carry the very object given to the callback. Because the
     * position default is 0, an expected -1 means the callback set -1 itself.
     */
    private void assertPlays(Object media, int position) {
        Intent intent = started(activity);
        assertNotNull(intent);
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        assertSame(media, intent.getSerializableExtra("movie"));
        assertEquals(position, intent.getIntExtra("position", 0));
        // A second read must find nothing, so each ad event starts exactly one screen.
        assertNull(started(activity));
    }

    @Test
    public void streamListAdMobRewardPlaysTheSerieAtItsEpisodeAndLoadsTheNextAd() {
        // The loader reaches its manager through outer, whose rewardedAd is the ad that gets
        // shown.
        RewardedAdManager.RewardedLoader loader = new RewardedAdManager.RewardedLoader(new AdManager(activity));
        RewardedAd shown = loader.outer.rewardedAd;
        MediaItem2 serie = new MediaItem2();
        shown.setFullScreenContentCallback(new PlayerAdCallback(loader));
        shown.show(activity, new EarnedRewardListener(loader, "serie", serie, 3));
        assertPlays(serie, 3);
        // After the reward, a different ad object is stored, showing that the next ad was loaded.
        assertNotSame(shown, loader.outer.rewardedAd);

        // A failure to show clears the stored ad to null.
        new PlayerAdCallback(loader).onAdFailedToShowFullScreenContent(new AdError());
        assertNull(loader.outer.rewardedAd);
    }

    @Test
    public void streamListAudienceNetworkInterstitialPlaysTheMovieOnceDismissed() {
        RewardedAdManager.RewardedLoader loader = new RewardedAdManager.RewardedLoader(new AdManager(activity));
        MediaItem2 movie = new MediaItem2();
        InterstitialAd ad = new InterstitialAd(activity, "placement");
        // The movie callback is given position 2, but movies are expected to open with -1.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdCallback(loader, ad, "movie", movie, 2)).build());
        assertPlays(movie, -1);
    }

    @Test
    public void anAudienceNetworkInterstitialThatFailsToLoadStillOpensTheItem() {
        MediaItem2 movie = new MediaItem2();
        // A null ad and a load error still open the item, so a failed ad never blocks playback.
        new InterstitialAdCallback(new RewardedAdManager.RewardedLoader(new AdManager(activity)), null, "movie", movie, 2)
                .onError(null, new com.facebook.ads.AdError());
        assertPlays(movie, -1);
        MediaItem2 stream = new MediaItem2();
        // The stream holder keeps its own position 3 even on the error path.
        new InterstitialDismissListener(new StreamsAdapter.ViewHolder(new StreamsAdapter(activity)), null, stream, 3)
                .onError(null, new com.facebook.ads.AdError());
        assertPlays(stream, 3);
        media.MediaItem3 anime = new media.MediaItem3();
        // The anime details callback is only checked for passing its item as "movie".
        new InterstitialListener(new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity)), null, "anime", anime)
                .onError(null, new com.facebook.ads.AdError());
        assertSame(anime, started(activity).getSerializableExtra("movie"));
    }

    @Test
    public void streamListUnityAdPlaysTheSerieAtItsEpisodeOnceShown() {
        RewardedAdManager.RewardedLoader loader = new RewardedAdManager.RewardedLoader(new AdManager(activity));
        MediaItem2 serie = new MediaItem2();
        UnityAds.load("placement", new UnityAdLoadListener(loader, "serie", serie, 1));
        assertPlays(serie, 1);
    }

    @Test
    public void streamListAppnextAdPlaysTheMovieOnceClosed() {
        RewardedAdManager.RewardedLoader loader = new RewardedAdManager.RewardedLoader(new AdManager(activity));
        MediaItem2 movie = new MediaItem2();
        RewardedVideo video = new RewardedVideo(activity, "placement");
        // The close callback is set before loading and showing, and plays the movie with -1 rather
        // than the 5 it was given.
        video.setOnAdClosedCallback(new AdClosedHandler(loader, "movie", movie, 5));
        video.loadAd();
        video.showAd();
        assertPlays(movie, -1);
    }

    @Test
    public void animeApplovinAndIronSourceRewardsPlayTheEpisode() {
        SourceDialogs.AnimeHost host = new SourceDialogs.AnimeHost(activity);
        MediaItem2 anime = new MediaItem2();
        // showAd runs before setListener, yet playback at position 5 is expected once the listener
        // is set.
        MaxRewardedAd ad = MaxRewardedAd.getInstance("unit", activity);
        ad.showAd();
        ad.setListener(new AdRewardListener(host, anime, 5));
        assertPlays(anime, 5);

        // The same order applies for IronSource: the video is shown, then the listener is set.
        IronSource.showRewardedVideo("placement");
        IronSource.setRewardedVideoListener(new RewardedVideoCallback(host, anime, 1));
        assertPlays(anime, 1);
    }

    @Test
    public void serieAppodealAndVungleAdsPlayTheEpisode() {
        PromptRowAdapter.PromptRowHolder holder =
                new PromptRowAdapter.PromptRowHolder(new PromptRowAdapter(activity));
        MediaItem2 serie = new MediaItem2();
        // Appodeal's callbacks are also set after show, and the serie plays at 2.
        Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
        Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(holder, serie, 2));
        assertPlays(serie, 2);

        Vungle.playAd("placement", new AdConfig(), new VungleAdPlayCallback(holder, serie, 4));
        assertPlays(serie, 4);
    }

    @Test
    public void streamInterstitialOpensTheStreamOnceDismissedAndAdMobDismissalLoadsTheNext() {
        StreamsAdapter.ViewHolder holder = new StreamsAdapter.ViewHolder(new StreamsAdapter(activity));
        MediaItem2 stream = new MediaItem2();
        InterstitialAd ad = new InterstitialAd(activity, "placement");
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialDismissListener(holder, ad, stream, 3)).build());
        assertPlays(stream, 3);

        // Dismissal is expected to load a fresh interstitial into the holder's outer field. A
        // failure to show must clear it.
        new InterstitialResetCallback(holder).onAdDismissedFullScreenContent();
        assertNotNull(holder.outer.interstitialAd);
        new InterstitialResetCallback(holder).onAdFailedToShowFullScreenContent(new AdError());
        assertNull(holder.outer.interstitialAd);
    }

    @Test
    public void trailerUnityAdPlaysTheMovie() {
        TrailerFragment.QualityOwner owner = new TrailerFragment.QualityOwner(new TrailerFragment(activity));
        MediaItem2 movie = new MediaItem2();
        // The trailer owner plays the movie with position -1.
        UnityAds.load("placement", new UnityAdLoadHandler(owner, movie));
        assertPlays(movie, -1);
    }

    @Test
    public void animeEpisodeAdsPlayTheEpisodeAtItsPositionOrUnlockIt() {
        AnimeEpisodesAdapter.AnimeEpisodeHolder holder =
                new AnimeEpisodesAdapter.AnimeEpisodeHolder(new AnimeEpisodesAdapter(activity));
        Episode episode = new com.google.gson.Gson().fromJson("{\"videos\":[{\"server\":\"S1\",\"link\":\"http://s1/e\"}]}", Episode.class);
        // The flag true path plays this outer media at the given position after a server pick. The
        // false path plays the episode itself with -1 and no chooser.
        holder.outer.media = new media.MediaItem3();
        Vungle.playAd("placement", new AdConfig(), new AdPlayListener(holder, true, episode, 6));
        pickServer();
        assertPlays(holder.outer.media, 6);
        Vungle.playAd("placement", new AdConfig(), new AdPlayListener(holder, false, episode, 6));
        assertPlays(episode, -1);

        holder.outer.maxRewardedAd.showAd();
        holder.outer.maxRewardedAd.setListener(new app.ui.click.RewardedAdListener(holder, true, episode, 7));
        pickServer();
        assertPlays(holder.outer.media, 7);
        holder.outer.maxRewardedAd.showAd();
        holder.outer.maxRewardedAd.setListener(new app.ui.click.RewardedAdListener(holder, false, episode, 7));
        assertPlays(episode, -1);
    }

    @Test
    public void anAppnextErrorShowsItsMessageOnTheScreenThatAskedForTheAd() {
        // Each owner shows the Appnext error text as a toast. A null message is shown as the text
        // "null".
        new AdErrorHandler(new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity)), 0).adError("no fill");
        assertEquals("no fill", ShadowToast.getTextOfLatestToast());
        MovieDetailsActivity movieScreen = Robolectric.buildActivity(MovieDetailsActivity.class).setup().get();
        new AdErrorHandler(movieScreen, 1).adError("timeout");
        assertEquals("timeout", ShadowToast.getTextOfLatestToast());
        new AdErrorHandler(new EpisodeController.EpisodeControllerHolder(new EpisodeController(activity)), 2).adError(null);
        assertEquals("null", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNoOpCallbacksDoNothing() {
        // Kinds 0 to 4 are each fired for every no-op callback.
        for (int kind = 0; kind < 5; kind++) {
            new AdLoadedHandler(kind).adLoaded("placement", null);
            new AdOpenedHandler(kind).adOpened();
            new AppodealInitCallback(kind).onInitializationFinished(null);
            new AdLoadedHandler2(kind).adLoaded("placement", null);
            new AdClickListener(kind).adClicked();
            new AdErrorCallback(kind).adError("error");
            new AdLoadedListener(kind).adLoaded("placement", null);
            new AdOpenedListener(kind).adOpened();
        }
        AdErrorLogger.INSTANCE.adError("error");
        AdClickedHandler.INSTANCE.adClicked();
        new EmptyAdLoadCallback().onAdLoad("placement");
        new EmptyAdLoadCallback().onError("placement", null);
        new AdLoadListener().onAdLoad("placement");
        new AdLoadListener().onError("placement", null);
        new VungleLoadCallback().onAdLoad("placement");
        new VungleLoadCallback().onError("placement", null);
        ads.VideoEndedCallbacks.VIDEO_ENDED.videoEnded();
        // None of these callbacks may start a screen or show a toast.
        assertNull(started(activity));
        assertNull(ShadowToast.getLatestToast());
    }
}
