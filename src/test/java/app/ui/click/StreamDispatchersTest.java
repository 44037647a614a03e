/*
 * Covers the dialog click listeners that turn a chosen stream into an action. The action can be
 * starting the in-app player with the right link and media, showing a rewarded ad first, handing
 * the link to an external player or its store page, saving a download row, or resolving a host
 * link into qualities. Each test builds a listener over a Robolectric activity, a shown Dialog and
 * fixed sources, then calls onClick(null). It reads the next started activity through
 * RewardedDialogTest.started and usually expects the dialog to have closed. Settings change
 * through RewardedDialogTest.settings, before the screen or listener that reads them is built.
 */
package app.ui.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.view.View;


import com.google.gson.Gson;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieLinkClick;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import animefilter.AnimeFilterHelper;
import app.data.sources.StreamSource;
import app.dialog.click.ExternalPlayerHelper;
import app.paging.PageSourcesTest;
import app.ui.callbacks.DownloadHandler;
import app.ui.handlers.AdManager;
import app.ui.handlers.AdDetailsRowList;
import app.ui.handlers.RewardedAdManager;
import app.ui.handlers.RewardedDialogTest;
import backend.Backend;
import com.pandaflix.ui.downloadmanager.core.storage.AppDatabase;
import di.Injector;
import episodes.EpisodeController;
import media.MediaItem2;
import media.MediaItem3;
import models.PlayableItem;
import movies.StreamOptionsHolder;
import responses.EpisodeStreamsResponse;

/**
 * The stream dispatchers of the episode, movie and continue-watching dialogs: a picked source
 * plays, an ad before a stream plays it once watched, external players or their store page, a
 * chosen link saved as a download, a posted comment.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamDispatchersTest {

    private static final Gson GSON = new Gson();

    /**
     * Built in setUp; played() and RewardedDialogTest.started read the activities it launched.
     */
    private BaseActivity activity;
    /**
     * Shown before each test, so each test can assert that the listener dismissed it.
     */
    private Dialog dialog;
    /**
     * Ordered 1080p then 720p, so index 1 means the 720p link and index 0 the 1080p one.
     */
    private final ArrayList<StreamSource> sources = new ArrayList<>(List.of(new StreamSource("1080p", "http://cdn/1080"),
            new StreamSource("720p", "http://cdn/720")));
    /**
     * Two servers. Passed along as the played media in one test and as the download's episode in
     * another.
     */
    private final media.Episode episode = GSON.fromJson("{\"videos\":[{\"server\":\"S1\",\"link\":\"http://s1/e1\"},"
            + "{\"server\":\"S2\",\"link\":\"http://s2/e1\"}]}", media.Episode.class);
    /**
     * Its title and poster fill the external player extras and the download title.
     */
    private final MediaItem2 movie = GSON.fromJson("{\"title\":\"Dune\",\"poster_path\":\"dune.jpg\",\"link\":\"http://cdn/dune\"}",
            MediaItem2.class);

    @Before
    public void setUp() {
        // Sets the user agent that external players must receive in their headers, and an ad
        // network with its placement id for the ad-gated paths.
        RewardedDialogTest.settings("{\"user_agent\":\"PandaFlix/2.0\",\"ad_network\":\"Vungle\",\"vungle_placement_id\":\"V1\"}");
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Takes whatever building the activity started, so a test's first read sees only what its
        // listener launched.
        RewardedDialogTest.started(activity);
        dialog = new Dialog(activity);
        dialog.show();
    }

    /** The app's player, started from activity on media. */
    private static Intent played(Activity activity, Object media) {
        // Requires the next start to target the in-app player with the identical media object in
        // the "movie" extra. assertSame rejects an equal but different instance.
        Intent intent = RewardedDialogTest.started(activity);
        assertEquals("com.pandaflix.ui.player.activities.EasyPlexMainPlayer", intent.getComponent().getClassName());
        assertSame(media, intent.getSerializableExtra("movie"));
        return intent;
    }

    @Test
    public void aPickedSourcePlaysInTheAppAndTheSheetHides() {
        // Episode path at index 1: the 720p link should play with the episode as media, and the
        // sheet should close.
        EpisodeListController list = new EpisodeListController(new EpisodeListController.EpisodeAdapter(new AnimeEpisodesAdapter(activity)));
        new AdOptionClickListener(list, sources, 1, episode, dialog, 0).onClick(null);
        assertEquals("http://cdn/720", played(activity, episode).getStringExtra("link"));
        assertFalse(dialog.isShowing());

        // Shown again before each path, so every dismissal is seen afresh.
        dialog.show();
        StreamOptionsHolder row = new StreamOptionsHolder(new RewardedAdManager.RewardedLoader(new AdManager(activity)));
        // Movie path, mode 4, index 1: again the 720p link, now with the movie as media.
        new ExternalPlayerClickListener(row, sources, 1, movie, dialog, 4).onClick(null);
        assertEquals("http://cdn/720", played(activity, movie).getStringExtra("link"));
        assertFalse(dialog.isShowing());

        dialog.show();
        videos.SeasonEpisode season = new videos.SeasonEpisode();
        EpisodeStreamHandler servers = new EpisodeStreamHandler(new AnimeEpisodesAdapter.AnimeEpisodeHolder(new AnimeEpisodesAdapter(activity)));
        // With mode 1, DialogActionListener is expected to play the first source, 1080p, with the
        // season episode as media.
        new DialogActionListener(servers, sources, season, dialog, 1).onClick(null);
        assertEquals("http://cdn/1080", played(activity, season).getStringExtra("link"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachNetworksRewardedAdOffersTheAnimeEpisodesServersOnceWatchedAdMobWaitsForItsAd() {
        AnimeDetailsActivity screen = Robolectric.buildActivity(AnimeDetailsActivity.class).setup().get();
        Dialog unlock = new Dialog(screen);
        model.Episode locked = GSON.fromJson("{\"videos\":[{\"server\":\"S1\",\"link\":\"http://s1/e\"}]}", model.Episode.class);
        // Each listed network in turn. The test changes the setting, builds a fresh row, shows the
        // unlock dialog again and resets ShadowDialog, so getLatestDialog returns only what this
        // click opens.
        for (String network : new String[] {"Applovin", "Vungle", "AppNext", "Ironsource", "UnityAds", "Appodeal", "Facebook"}) {
            RewardedDialogTest.settings("{\"ad_network\":\"" + network + "\"}");
            AnimeEpisodesAdapter.EpisodeViewHolder row = new AnimeEpisodesAdapter.EpisodeViewHolder(new AnimeEpisodesAdapter(screen));
            unlock.show();
            org.robolectric.shadows.ShadowDialog.reset();
            new EpisodeRewardedAdClickListener(row, locked, 4, true, unlock).onClick(null);
            // After idling, the servers list should start with "S1" and the unlock dialog should
            // be gone. The network name is the assertion message, so a failure names the network.
            PageSourcesTest.idle();
            androidx.appcompat.app.AlertDialog servers = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertEquals(network, "S1", servers.getListView().getAdapter().getItem(0));
            assertFalse(unlock.isShowing());
        }
        // With this network no ad is loaded in the test. The click should only show a toast and
        // start nothing.
        RewardedDialogTest.settings("{\"ad_network\":\"Admob\"}");
        new EpisodeRewardedAdClickListener(new AnimeEpisodesAdapter.EpisodeViewHolder(new AnimeEpisodesAdapter(screen)), new model.Episode(), 4, true, unlock)
                .onClick(null);
        assertEquals("The rewarded ad wasn't ready yet", ShadowToast.getTextOfLatestToast());
        assertNull(RewardedDialogTest.started(screen));
    }

    @Test
    public void anAnimeScreensRewardedAdPlaysTheEpisodeOnceWatched() {
        RewardedDialogTest.settings("{\"ad_network\":\"UnityAds\"}");
        AnimeDetailsActivity screen = Robolectric.buildActivity(AnimeDetailsActivity.class).setup().get();
        media.MediaEpisode next = new media.MediaEpisode();
        media.MediaDetail anime = new media.MediaDetail();
        Dialog unlock = new Dialog(screen);
        unlock.show();
        // Mode 0 on the anime screen is expected to play the anime, with the next episode passed
        // under "episode", and to close the unlock dialog.
        new DialogActionListener(screen, next, anime, unlock, 0).onClick(null);
        assertSame(next, played(screen, anime).getSerializableExtra("episode"));
        assertFalse(unlock.isShowing());
    }

    @Test
    public void aPickedOptionOfTheSerieScreenPlaysOnceForTheFirstEpisode() {
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class).setup().get();
        SerieLinkClick links = new SerieLinkClick(new SerieDetailsActivity.StreamsObserver(screen));
        // Two episodes with empty video lists. Mode 10 at index 1 should play the 720p link once,
        // for the first episode only; the assertNull below shows that no second start follows.
        EpisodeStreamsResponse two = GSON.fromJson("{\"episodes\":[{\"videos\":[]},{\"videos\":[]}]}", EpisodeStreamsResponse.class);
        Dialog sheet = new Dialog(screen);
        sheet.show();
        new ItemClickListener(links, two, sources, 1, sheet, 10).onClick(null);
        assertEquals("http://cdn/720", played(screen, two.getEpisodes().get(0)).getStringExtra("link"));
        assertNull(RewardedDialogTest.started(screen));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aRewardedAdBeforeAMovieStreamPlaysItOnceWatched() {
        RewardedAdManager.RewardedLoader loader = new RewardedAdManager.RewardedLoader(new AdManager(activity));
        // Mode 1 with a rewarded loader. The test expects the given link to play with the movie
        // right after the click.
        new AdOptionClickListener(loader, movie, 0, "http://cdn/dune", dialog, 1).onClick(null);
        assertEquals("http://cdn/dune", played(activity, movie).getStringExtra("link"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRewardedAdBeforeAnEpisodeRowsStreamPlaysItOnceWatched() {
        MediaItem3 anime = GSON.fromJson("{\"title\":\"Naruto\"}", MediaItem3.class);
        EpisodeController.EpisodeControllerHolder row = new EpisodeController.EpisodeControllerHolder(new EpisodeController(activity));
        // Mode 7 from an episode row is expected to play the anime and close the dialog.
        new RewardedAdClickListener(row, anime, "anime", dialog, 7).onClick(null);
        played(activity, anime);
        assertFalse(dialog.isShowing());
    }

    /**
     * Registers an activity in package pkg that answers ACTION_VIEW for the scheme, and for the
     * type when one is given, so that intent resolution finds it. The component is added first,
     * and the filter is then attached to it.
     */
    private static void install(String pkg, String scheme, String type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(pkg, pkg + ".Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        if (type != null) {
            filter.addDataType(type);
        }
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void vlcAndMxPlayerRowsOpenThePlayerWithTitlePosterAndUserAgentOrItsStorePage() throws Exception {
        // With checkActivities on, starting an intent that nothing resolves throws. Only handlers
        // installed through install() can be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A store app for market: links, so the "player not installed" path has a target.
        install("com.android.vending", "market", null);
        ExternalPlayerHelper helper = new ExternalPlayerHelper(new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity)));
        PlayableItem item = GSON.fromJson("{\"title\":\"Dune\",\"poster_path\":\"dune.jpg\",\"link\":\"http://cdn/dune\"}", PlayableItem.class);
        // Both rows use mode 1. players[i] is the package that rows[i] is expected to target.
        View.OnClickListener[] rows = {new MediaOptionClickListener(helper, item, activity, dialog, 1),
            new RewardedAdClickListener(helper, movie, activity, dialog, 1)};
        String[] players = {"org.videolan.vlc", "com.mxtech.videoplayer.ad"};
        for (int i = 0; i < rows.length; i++) {
            // Before its player is installed, each row should open the store page for that
            // package.
            rows[i].onClick(null);
            assertEquals("market://details?id=" + players[i], RewardedDialogTest.started(activity).getDataString());

            // Once the player is installed, the same click should hand it the link, title, poster
            // and user-agent header, and close the dialog.
            install(players[i], "http", "video/*");
            rows[i].onClick(null);
            Intent intent = RewardedDialogTest.started(activity);
            assertEquals(players[i], intent.getPackage());
            assertEquals("http://cdn/dune", intent.getDataString());
            assertEquals("Dune", intent.getStringExtra("title"));
            assertEquals("dune.jpg", intent.getStringExtra("poster"));
            assertEquals("PandaFlix/2.0", intent.getBundleExtra("headers").getString("User-Agent"));
            assertFalse(dialog.isShowing());
            // Shown again for the next row.
            dialog.show();
        }
    }

    @Test
    public void aChosenLinkIsSavedAsADownload() throws Exception {
        DownloadHandler episodes = new DownloadHandler(activity, new AnimeFilterHelper(Injector.getAuthManager(activity)),
                Injector.getAuthManager(activity));
        episodes.media = movie;
        new DialogActionListener2(episodes, "http://cdn/dune-e1.mp4", episode, dialog, 5).onClick(null);
        assertFalse(dialog.isShowing());
        AtomicReference<String> saved = new AtomicReference<>();
        // The row appears later, so the test polls up to 300 times. Each round queries from a new
        // thread, joined at once, and then idles. The saved string joins the first row's columns
        // with the row count, so the one assertion also checks that exactly one row exists.
        for (int i = 0; i < 300 && saved.get() == null; i++) {
            Thread reader = new Thread(() -> {
                try (Cursor row = AppDatabase.getInstance(activity).query("SELECT url, fileName, title FROM DownloadTask", null)) {
                    if (row.moveToFirst()) {
                        saved.set(row.getString(0) + " " + row.getString(1) + " " + row.getString(2) + " " + row.getCount());
                    }
                }
            });
            reader.start();
            reader.join();
            PageSourcesTest.idle();
        }
        assertEquals("http://cdn/dune-e1.mp4 dune-e1.mp4 Dune 1", saved.get());
    }

    @Test
    public void aDownloadRowsPickedServerPlaysOrIsResolvedFirstAndThePickedQualityPlays() {
        Backend backend = Backend.start();
        // The host link resolves to two qualities, 720p first and 1080p second.
        backend.putHost("http://host/ep3", List.of(Map.of("label", "720p", "url", "http://cdn/ep3-720"),
                Map.of("label", "1080p", "url", "http://cdn/ep3-1080")));
        // A direct server with its own user agent, and a supported host server that must be
        // resolved before it can play.
        videos.SeasonEpisode episode = new Gson().fromJson("{\"name\":\"Episode 3\",\"videos\":[{\"server\":\"Direct\","
                + "\"link\":\"http://cdn/ep3\",\"useragent\":\"UA/1\"},{\"server\":\"Host\",\"link\":\"http://host/ep3\","
                + "\"supported\":1}]}", videos.SeasonEpisode.class);
        app.ui.callbacks.DownloadHost.ItemHolder row = new app.ui.callbacks.DownloadHost.ItemHolder(
                new DownloadHandler(activity, new AnimeFilterHelper(Injector.getAuthManager(activity)), Injector.getAuthManager(activity)));

        // Picking the direct server should play its link at position 2 and set the stream user
        // agent to the server's own "UA/1".
        row.showServers(episode, 2);
        shadowOf(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Intent direct = played(activity, episode);
        assertEquals("http://cdn/ep3", direct.getStringExtra("link"));
        assertEquals(2, direct.getIntExtra("position", -1));
        assertEquals("UA/1", util.Constants.streamUserAgent);

        row.showServers(episode, 2);
        shadowOf(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        // Picking the host server resolves it in the background. The loop waits, at most 300
        // idles, for a two-item list with "1080p" second.
        for (int i = 0; i < 300 && !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().getCount() == 2
                && "1080p".equals(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().getItemAtPosition(1))); i++) {
            PageSourcesTest.idle();
        }
        androidx.appcompat.app.AlertDialog qualities = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("1080p", qualities.getListView().getItemAtPosition(1));
        // Index 1 of the quality list is 1080p, so its url should play with the episode.
        shadowOf(qualities.getListView()).performItemClick(1);
        assertEquals("http://cdn/ep3-1080", played(activity, episode).getStringExtra("link"));
    }
}
