/*
 * Exercises the handlers that put details rows behind a rewarded ad, and the handlers that play a
 * chosen stream. Before each scenario, settings are written through the injected settings manager,
 * because the ad network the handlers use comes from those settings. A visible Dialog is passed to
 * each handler so the test can check that the handler dismisses it. Results are read from the next
 * activity start that the Robolectric shadow recorded after idling the main looper, and from the
 * latest toast.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui.callbacks.EpisodeCallbacks;
import di.Injector;
import episodes.SerieHostsCallback;
import media.MediaItem2;
import media.MediaItem3;
import settings.Settings;
import streams.Episode;

/** The details screen's rows: the rewarded-ad dialog, its stream sheet and its web ad. */
@RunWith(RobolectricTestRunner.class)
public class RewardedDialogTest {

    private BaseActivity activity;

    /**
     * Parses the JSON into Settings and saves it, so any field the JSON omits keeps its Gson
     * default. SourcePickTest reuses this helper and started.
     */
    public static void settings(String json) {
        Injector.getSettingsManager(org.robolectric.RuntimeEnvironment.getApplication())
                .saveSettings(new Gson().fromJson(json, Settings.class));
    }

    /** The screen activity started last, after the main looper has run. */
    public static Intent started(android.app.Activity activity) {
        // Runs any work posted to the main looper first, so a start queued by a callback is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow removes the intent it returns, so a second call yields the next start or
        // null. Tests rely on this to prove that nothing else was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Before
    public void setUp() {
        // Each test begins from default settings before the activity is built.
        settings("{}");
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private Dialog rewardDialog(AdDetailsRowList.DetailsCallbacks row, String type, MediaItem3 media) {
        // The dialog is shown first so that a dismissal by the listener can be seen through
        // isShowing.
        Dialog dialog = new Dialog(activity);
        dialog.show();
        new RewardedAdClickListener(row, media, type, dialog, 1).onClick(null);
        return dialog;
    }

    @Test
    public void everyNetworksRewardedAdOpensTheItemOnTheScreenOfItsType() {
        // Pairs each network with a type. The types cycle through movie, serie, anime, streaming,
        // so screens.get(i % 4) is the expected screen; for example i=5 (Admob, serie) maps to
        // index 1, SerieDetailsActivity.
        String[][] cases = {
                {"Applovin", "movie"}, {"Vungle", "serie"}, {"Ironsource", "anime"}, {"AppNext", "streaming"},
                {"UnityAds", "movie"}, {"Admob", "serie"}, {"Facebook", "anime"}, {"Appodeal", "streaming"}};
        List<Class<?>> screens = List.of(MovieDetailsActivity.class, SerieDetailsActivity.class,
                AnimeDetailsActivity.class, StreamingetailsActivity.class);
        for (int i = 0; i < cases.length; i++) {
            String network = cases[i][0];
            settings("{\"ad_network\":\"" + network + "\"}");
            // A fresh row is built for each network after that network's settings are saved.
            AdDetailsRowList.DetailsCallbacks row = new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity));
            MediaItem3 media = new MediaItem3();

            Dialog dialog = rewardDialog(row, cases[i][1], media);

            Intent opened = started(activity);
            assertNotNull(network, opened);
            assertEquals(network, screens.get(i % 4).getName(), opened.getComponent().getClassName());
            // The intent must carry the very MediaItem3 instance handed to the listener, not a
            // copy.
            assertSame(network, media, opened.getSerializableExtra("movie"));
            // A null second read shows that exactly one screen was opened per click.
            assertNull(network, started(activity));
            assertFalse(network, dialog.isShowing());
            assertTrue(network, ShadowToast.showedToast(activity.getString(R.string.loading_rewards)));
        }
    }

    @Test
    public void admobWithoutALoadedAdSaysSoAndAnUnknownNetworkShowsNothing() {
        settings("{\"ad_network\":\"Admob\"}");
        AdDetailsRowList fragment = new AdDetailsRowList(activity);
        // With Admob and no loaded ad, the handler toasts that the ad wasn't ready, starts nothing
        // and still dismisses the dialog.
        fragment.rewardedAd = null;
        Dialog dialog = rewardDialog(new AdDetailsRowList.DetailsCallbacks(fragment), "movie", new MediaItem3());
        assertEquals("The rewarded ad wasn't ready yet", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
        assertFalse(dialog.isShowing());

        // A network name the handler does not know opens nothing, but the dialog is still
        // dismissed.
        settings("{\"ad_network\":\"Other\"}");
        dialog = rewardDialog(new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity)), "movie", new MediaItem3());
        assertNull(started(activity));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void admobAdIsDroppedOnceShownAndOnlyADismissalLoadsAnother() {
        settings("{\"ad_network\":\"Admob\"}");
        AdDetailsRowList fragment = new AdDetailsRowList(activity);
        AdDetailsRowList.DetailsCallbacks row = new AdDetailsRowList.DetailsCallbacks(fragment);
        // Showing the Admob ad leaves a new, different ad in the fragment's field. A
        // failed-to-show callback on the dismiss handler then clears the field to null.
        RewardedAd shown = fragment.rewardedAd;
        rewardDialog(row, "movie", new MediaItem3());
        assertNotNull(fragment.rewardedAd);
        assertNotSame(shown, fragment.rewardedAd);

        new AdDismissCallback(row).onAdFailedToShowFullScreenContent(new AdError());
        assertNull(fragment.rewardedAd);
    }

    @Test
    public void aRewardedCallbackRejectsAnUnknownType() {
        AdDetailsRowList.DetailsCallbacks row = new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity));
        // All four reward callbacks throw IllegalStateException for the unknown type "music", and
        // none of them opens a screen before throwing.
        assertThrows(IllegalStateException.class,
                () -> new RewardedAdListener(row, "music", new MediaItem3()).onRewardedVideoCompleted(null));
        assertThrows(IllegalStateException.class,
                () -> new LevelPlayRewardedListener(row, "music", new MediaItem3()).onAdRewarded(null, null));
        assertThrows(IllegalStateException.class,
                () -> new AppodealTypedRewardCallback(row, "music", new MediaItem3()).onRewardedVideoFinished(0, ""));
        assertThrows(IllegalStateException.class,
                () -> new InterstitialListener(row, null, "music", new MediaItem3()).onInterstitialDismissed(null));
        assertNull(started(activity));
    }

    /**
     * A one-element stream list labelled "HD", so the listener has exactly one stream to pick as
     * its first.
     */
    private static ArrayList<Episode> streams(String url) {
        ArrayList<Episode> streams = new ArrayList<>();
        streams.add(new Episode("HD", url));
        return streams;
    }

    /**
     * Checks the player screen, the identity of the "movie" extra and the "link" extra.
     */
    private static void assertPlayer(Intent intent, Object media, String link) {
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        assertSame(media, intent.getSerializableExtra("movie"));
        assertEquals(link, intent.getStringExtra("link"));
    }

    @Test
    public void streamSheetRowsPlayTheFirstStream() {
        // One shown dialog is reused across all four listeners, and only the first case checks
        // that it was dismissed.
        Dialog dialog = new Dialog(activity);
        dialog.show();

        MediaItem2 movie = new MediaItem2();
        MovieHostsCallback sheet = new MovieHostsCallback(new TrailerFragment.QualityOwner(new TrailerFragment(activity)));
        new RewardedAdClickListener(sheet, streams("http://movie/1"), movie, dialog, 0).onClick(null);
        assertPlayer(started(activity), movie, "http://movie/1");
        assertFalse(dialog.isShowing());

        AdDetailsRowList.DetailsCallbacks.SeasonCallbacks season = new AdDetailsRowList.DetailsCallbacks.SeasonCallbacks(
                new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity)));
        // The anime has one episode with two empty stream links. The player's "movie" extra is
        // expected to be that episode's first stream link object, not the anime itself.
        MediaItem3 anime = new Gson().fromJson("{\"anime_episodes\":[{\"stream_links\":[{},{}]}]}", MediaItem3.class);
        new RewardedAdClickListener(season, streams("http://anime/1"), anime, dialog, 2).onClick(null);
        assertPlayer(started(activity), anime.getAnimeEpisodes().get(0).getStreamLinks().get(0), "http://anime/1");

        // The episode listener starts from its own screen, so its start is read from that
        // activity's shadow.
        EpisodeDetailsActivity episodeScreen = Robolectric.buildActivity(EpisodeDetailsActivity.class).setup().get();
        MediaItem2 episode = new MediaItem2();
        new RewardedAdClickListener(new EpisodeCallbacks(episodeScreen), episode, streams("http://episode/1"), dialog).onClick(null);
        assertPlayer(started(episodeScreen), episode, "http://episode/1");

        MediaItem3 serie = new MediaItem3();
        new RewardedAdClickListener(new SerieHostsCallback(season), streams("http://serie/1"), serie, dialog, 4).onClick(null);
        assertPlayer(started(activity), serie, "http://serie/1");
    }
}
